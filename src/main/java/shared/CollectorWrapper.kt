package shared

import app.core.ValueEmitter
import kotlinx.coroutines.flow.FlowCollector

/** Passes each collected value on to the emitter. */
class CollectorWrapper<T>(private val emitter: ValueEmitter<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = emitter.emit(value)
}
