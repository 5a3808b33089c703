/*
 * Collects the view model's episode-end flow into a StartedFlowCollector bound to the same
 * fragment.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class StartedEventCollector(private val detail: AbstractDetailFragment) {
    suspend fun collect() {
        detail.viewModel.episodeEndFlow.collect(StartedFlowCollector(detail))
    }
}
