/*
 * A cold flow that emits each array element, in index order, on every collection.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArrayFlow<T> (
    private val items: Array<out T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        for (item in items) collector.emit(item)
    }
}
