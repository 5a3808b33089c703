package app.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Completion handler for the multicast flow; ignores both the collector and the cause.
 */
class AsPagingDataCollector2(val upstream: MulticastedPagingData<Any>) :
    suspend (FlowCollector<Any?>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        // Nothing is done when the multicast flow completes.
    }
}
