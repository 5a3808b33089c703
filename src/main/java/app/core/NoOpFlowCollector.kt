/*
 * Collector that discards every emitted value; emit returns at once without storing anything.
 */
package app.core

internal object NoOpFlowCollector : ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
