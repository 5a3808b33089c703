/*
 * Flow collector that drops every value; INSTANCE is one shared untyped instance.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class DiscardingCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) = Unit
    companion object {
        val INSTANCE: DiscardingCollector<Any?> = DiscardingCollector()
    }
}
