/*
 * Collects viewModel.currentEpisode into a ContentStateCollector, suspending run for as long as
 * that collection lasts.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class UnderlyingFlowCollector (
    private val abstractFragment: AbstractDetailFragment
) {
    suspend fun run() {
        abstractFragment.viewModel.currentEpisode.collect(ContentStateCollector(abstractFragment))
    }
}
