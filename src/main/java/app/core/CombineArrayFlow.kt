/*
 * Flow that combines an array of flows. On collection it passes the flows, CombineArrayFactory and
 * a Collector wrapping the five-argument transform to ByteEscaper.combineInternal, which emits
 * into the given collector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CombineArrayFlow(
    val flows: Array<Flow<*>>,
    val transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        ByteEscaper.combineInternal(
            CombineArrayFactory,
            Collector(transform),
            collector,
            flows
        )
    }
}
