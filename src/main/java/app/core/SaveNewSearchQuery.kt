/*
 * Saves the query as a new search event stamped with the current wall-clock time.
 */
package app.core

import cz.obvano.search.ui.searchFragment.SearchViewModel

suspend fun SearchViewModel.saveNewSearchQuery(query: String) {
    searchUseCases.saveNewSearchUseCase(
        SaveSearchQueryUseCase.Params(SearchEvent(0L, System.currentTimeMillis(), query))
    )
}
