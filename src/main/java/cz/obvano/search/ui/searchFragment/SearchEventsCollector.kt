/*
 * Sends every phase from the view model's phaseFlow into a SearchContentStateCollector.
 */
package cz.obvano.search.ui.searchFragment

class SearchEventsCollector(private val fragment: SearchFragment) {
    suspend fun run() {
        fragment.viewModel.phaseFlow.collect(SearchContentStateCollector(fragment))
    }
}
