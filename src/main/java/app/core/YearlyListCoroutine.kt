package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A person tab's load: the person and the person's titles for [source] ([PersonDetailViewModel.loadPerson]). */
class YearlyListCoroutine(
    val viewModel: PersonDetailViewModel,
    val source: String,
    val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPerson(source)
    }
}
