/*
 * Watches the ChannelsAdapter's load states and runs StripCountNotifier on the main thread each
 * time a refresh settles into NotLoading. Because it implements suspend (CoroutineScope) -> Unit,
 * an instance can be passed straight to launch.
 */
package cz.obvano.core.adapters

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

class ChannelsFlowCollector(val adapter: ChannelsAdapter) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // distinctUntilChangedBy stops append or prepend changes from firing again while refresh
        // stays the same. After that, only NotLoading refresh values pass the filter.
        adapter.loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect(ChannelsEmitter(adapter))
    }

    /**
     * Emitter, který se spustí při změně refresh stavu
     */
    class ChannelsEmitter(private val adapter: ChannelsAdapter) : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            withContext(Dispatchers.Main) {
                StripCountNotifier(adapter).run()
            }
        }
    }
}
