package cz.obvano.core.adapters

import shared.CollectorWrapper
import shared.StreamOps
import shared.TaskScope

class GenresLoader(val adapter: GenresAdapter) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // A load state set whose refresh state equals the previous one is dropped.
        val refreshStates = StreamOps.distinctBy(adapter.loadStateFlow, ItemValueSelector)
        val emitter = FlowEmitter<Any>(adapter)
        refreshStates.collect(CollectorWrapper(emitter))
    }
}
