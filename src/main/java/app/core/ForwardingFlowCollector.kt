package app.core

import kotlinx.coroutines.flow.FlowCollector

/** Hands every value on to [collector]. */
class ForwardingFlowCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)
}
