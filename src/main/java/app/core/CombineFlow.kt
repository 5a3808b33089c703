/*
 * Combines the given flows once each has emitted at least once. Every new value from any of them
 * re-runs transform on the latest first three values and emits the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombineFlow(
    val flows: Array<out Flow<Any>>,
    val transform: suspend (Any, Any, Any) -> Any
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        collector.combineInternal(flows, ArrayFactory.INSTANCE) { values ->
            emit(transform(values[0], values[1], values[2]))
        }
    }
}
