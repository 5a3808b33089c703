/*
 * Forwards every collected load hint to the snapshot's load call for the fixed load type.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class FlowSourceCollector<T>(
    private val snapshot: PagingSnapshot<Any, Any>,
    private val loadType: LoadType,
) : FlowCollector<LoadHint> {
    override suspend fun emit(value: LoadHint) {
        snapshot.load(loadType, value)
    }
}
