package shared

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

/** Flow operators in the form the adapters call them. */
object StreamOps {

    /** Drops each value whose key equals the key of the value before it. */
    fun <T> distinctBy(flow: Flow<T>, key: (T) -> Any?): Flow<T> = flow.distinctUntilChangedBy(key)

    suspend fun <T> collectWith(flow: Flow<T>, collector: FlowCollector<T>) = flow.collect(collector)
}
