package cz.obvano.core.adapters

import kotlinx.coroutines.CoroutineScope

/** Reports a genre strip's loaded count ([GenresItemSuspendLambda]) as a block run on the UI dispatcher. */
class GenresItemSuspendLambda(private val adapter: GenresAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.GenresItemSuspendLambda()
    }
}
