package app.core

import androidx.paging.MulticastedPagingData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body emits nothing, so a flow built from it completes empty.
 */
internal class AsPagingDataCollector(
    private val pagingData: MulticastedPagingData<Any>
) : suspend (FlowCollector<Any>) -> Unit {

    // Holds the paging data; nothing is emitted to the collector.
    override suspend fun invoke(collector: FlowCollector<Any>) {
    }
}
