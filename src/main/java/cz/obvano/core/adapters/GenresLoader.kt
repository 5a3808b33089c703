/*
 * Collects the genres adapter's load states, dropping each whose refresh state equals the previous
 * one, and hands the rest to FlowEmitter.
 */
package cz.obvano.core.adapters

import kotlinx.coroutines.CoroutineScope
import shared.CollectorWrapper
import shared.StreamOps

class GenresLoader(val adapter: GenresAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val refreshStates = StreamOps.distinctBy(adapter.loadStateFlow, ItemValueSelector)
        val emitter = FlowEmitter<Any>(adapter)
        refreshStates.collect(CollectorWrapper(emitter))
    }
}
