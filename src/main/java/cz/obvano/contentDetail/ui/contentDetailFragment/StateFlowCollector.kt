/*
 * Collects the view model's episode ordering state into an EpisodeOrderingCollector bound to the
 * same fragment.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class StateFlowCollector(private val detail: AbstractDetailFragment) {
    suspend fun collect() {
        detail.viewModel.episodeOrderingState.collect(EpisodeOrderingCollector(detail))
    }
}
