/*
 * Watches the adapter's combined load states and runs ShowEpisodeImagesJob for the adapter each
 * time the refresh state changes. Emissions pass through LoadStateForwardingCollector to
 * PagingFlowCollector. run suspends for as long as the flow is collected.
 */
package app.core

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.withContext

class PagingAdapterCollector(
    private val adapter: StripPagingAdapter
) {
    suspend fun run() {
        // Only refresh is the key, so if refresh stays Loading while append goes from Loading to
        // NotLoading, nothing is emitted.
        adapter.loadStateFlow.distinctUntilChangedBy(PagingItemExtractor)
            .collect(LoadStateForwardingCollector(PagingFlowCollector(adapter)))
    }

    private object PagingItemExtractor : (CombinedLoadStates) -> LoadState {

        override fun invoke(loadStates: CombinedLoadStates): LoadState {
            return loadStates.refresh
        }
    }

    private class PagingFlowCollector(
        private val adapter: StripPagingAdapter
    ) : FlowCollector<CombinedLoadStates> {

        override suspend fun emit(value: CombinedLoadStates) {
            // Each refresh change is handled on the main thread
            withContext(Dispatchers.Main) {
                // A new job object is created for each emission, so no job state carries over
                // between refreshes.
                ShowEpisodeImagesJob(adapter).work()
            }
        }
    }
}
