/*
 * Adapter that spreads the first five combined values into a five-argument transform and emits the
 * result downstream.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class Collector(
    private val transform: suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        // values needs at least five elements. A shorter array throws
        // ArrayIndexOutOfBoundsException before anything is emitted.
        val result = transform(values[0], values[1], values[2], values[3], values[4])
        collector.emit(result)
    }
}
