/*
 * Collects the media provider flow into a MediaProviderCollector.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class WatchStartFlowJob(private val fragment: AbstractDetailFragment) {
    suspend fun run() {
        fragment.viewModel.mediaProviderFlow.collect(MediaProviderCollector(fragment))
    }
}
