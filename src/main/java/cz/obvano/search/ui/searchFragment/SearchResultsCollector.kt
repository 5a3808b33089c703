/*
 * Runs a SearchResultsAction for each repository emission, and a new emission cancels the action
 * still running for the previous one.
 */
package cz.obvano.search.ui.searchFragment

import kotlinx.coroutines.flow.collectLatest

class SearchResultsCollector(private val fragment: SearchFragment) {
    suspend fun run() {
        fragment.viewModel.searchRepository.flow.collectLatest(SearchResultsAction(fragment))
    }
}
