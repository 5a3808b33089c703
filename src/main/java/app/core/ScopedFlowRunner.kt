package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Runs the scoped block for the given collector inside the flow's own scope.
internal fun <R> scopedFlowRunner(
    block: suspend CoroutineScope.(FlowCollector<R>) -> Unit,
    collector: FlowCollector<R>
): suspend CoroutineScope.() -> Unit = {
    block(collector)
}
