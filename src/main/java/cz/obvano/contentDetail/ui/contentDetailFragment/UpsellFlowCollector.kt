/*
 * Collects the view model's play state into a StripChangeCollector, which is imported here under
 * the alias StripChangedCollector.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import cz.obvano.contentDetail.ui.contentDetailFragment.StripChangeCollector as StripChangedCollector

class UpsellFlowCollector(private val detail: AbstractDetailFragment) {
    suspend fun collect() {
        detail.viewModel.playState.collect(StripChangedCollector(detail))
    }
}
