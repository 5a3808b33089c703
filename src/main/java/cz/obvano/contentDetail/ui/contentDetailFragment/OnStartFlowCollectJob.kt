/*
 * Collects the view model's action flow into a RemoveCollectionResultCollector.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

class OnStartFlowCollectJob(private val fragment: AbstractDetailFragment) {
    /**
     * Suspends for as long as the flow keeps emitting.
     */
    suspend fun run() {
        fragment.viewModel.actionFlow.collect(RemoveCollectionResultCollector(fragment))
    }
}
