/*
 * Deletes one search-history entry by passing the entry's searchId to the SearchViewModel's
 * deleteLastSearch use case, and suspends until that use case returns.
 */
package app.core

import cz.obvano.search.ui.searchFragment.SearchViewModel
import kotlinx.coroutines.CoroutineScope

class DeleteLastSearchAction(
    private val viewModel: SearchViewModel,
    private val lastSearch: SearchEvent
) {
    suspend fun run(viewModelScope: CoroutineScope) {
        viewModel.useCases.deleteLastSearch.doWork(DeleteLastSearchUseCase.Params(lastSearch.searchId))
    }

    companion object {
        /** Deletes [lastSearch] from the search history of [viewModel]. */
        suspend fun bind(viewModel: SearchViewModel, lastSearch: SearchEvent) =
            DeleteLastSearchAction(viewModel, lastSearch).run(viewModel.coroutineScope())
    }
}
