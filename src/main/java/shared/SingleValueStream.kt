package shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A stream that gives each collector its one [value]. */
class SingleValueStream<T>(private val value: T) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = collector.emit(value)
}
