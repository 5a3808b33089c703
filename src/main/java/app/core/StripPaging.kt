package app.core

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/** A load phase of a page set. */
object LoadPhase {
    /** Not loading; [endOfPaginationReached] when nothing more will come. */
    fun Idle(endOfPaginationReached: Boolean): LoadState = LoadState.NotLoading(endOfPaginationReached)
}

/** A static page set of [data] with the given source load states. */
fun <T : Any> PagingData.Companion.of(data: List<T>, sourceLoadStates: LoadStates): PagingData<T> =
    PagingData.from(data, sourceLoadStates)

/** A stream of the one [value]. */
fun <T> SingleValueFlow(value: T): Flow<T> = flowOf(value)

/** A stream that ends without a value. */
val EmptyStream: Flow<Nothing> = emptyFlow()

/** A stream whose values [block] emits. */
fun <T> BlockFlow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)

/** A use case that answers with a stream built for its parameters. */
abstract class FlowUseCase<P, R> {
    abstract fun flowFor(params: P): R
}

/** The page set with the items [separator] gives between neighbouring items (and before the first, after the last). */
fun PagingData<StripItem>.applySeparator(separator: NullableStripItemFilter): PagingData<StripItem> =
    insertSeparators { before: StripItem?, after: StripItem? -> separator(before, after) }
