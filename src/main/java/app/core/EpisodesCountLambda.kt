/*
 * Suspend callable that passes the adapter's item count to its count listener when one is set.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class EpisodesCountLambda(val adapter: EpisodesAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.onItemCountChanged?.invoke(adapter.itemCount)
    }
}
