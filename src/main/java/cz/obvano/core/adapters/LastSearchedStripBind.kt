/*
 * Fetches a flow of search-event lists from the adapter's lazyConstraints. For each emitted list,
 * it runs LastSearchedBindJob on the main thread with the holder and the adapter, passing only the
 * elements that are SearchEvent.
 */
package cz.obvano.core.adapters

import app.core.SearchEvent
import app.core.SuspendingFetcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LastSearchedStripBind(val adapter: PageLayoutAdapter, val holder: PageLayoutAdapter.LastSearchedStripViewHolder) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // This is an unchecked cast, so lazyConstraints must hold a SuspendingFetcher or a
        // ClassCastException is thrown. Collection continues until the flow completes or the
        // calling coroutine is cancelled.
        val flow = (adapter.lazyConstraints.value as SuspendingFetcher<Unit, Flow<List<SearchEvent>>>).fetch()
        flow.collect(LastSearchedStripCollector(holder, adapter))
    }

    /**
     * Emitter pro sbírání dat z posledního vyhledávání
     */
    class LastSearchedStripCollector(val holder: PageLayoutAdapter.LastSearchedStripViewHolder, val adapter: PageLayoutAdapter) : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            withContext(Dispatchers.Main) {
                LastSearchedBindJob(holder, value.filterIsInstance<SearchEvent>(), adapter).run()
            }
        }
    }
}
