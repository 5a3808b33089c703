/*
 * Passes a value on to the delegate only when its current LoadStates phase is Idle.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector<T>(
    private val delegate: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as LoadStates).current is LoadPhase.Idle) {
            delegate.emit(value)
        }
    }
}
