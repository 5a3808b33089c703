package app.core

import kotlinx.coroutines.flow.FlowCollector

// Stores the first value matching the predicate, then aborts the collection.
class FirstCollector(
    private val predicate: suspend (Any?) -> Boolean,
    private val holder: ValueHolder
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            holder.value = value
            // Throwing stops the upstream flow, so no later value is ever tested.
            throw AbortFlowException(this)
        }
    }
}
