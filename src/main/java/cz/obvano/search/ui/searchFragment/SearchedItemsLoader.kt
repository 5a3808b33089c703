/*
 * Runs a search for one query and splits the result into episode, series and movie lists. Each
 * list goes to its replayed flow together with the shared total. The phase is then set from the
 * total: an empty result also reloads the page layout, and a non-empty one only emits the phase.
 */
package cz.obvano.search.ui.searchFragment

import app.core.getSearchItems
import app.core.dataOrNull
import app.core.GetSearchItemsUseCase
import cz.obvano.domain.model.StripItem
import cz.obvano.domain.model.StripType
import kotlinx.coroutines.delay

suspend fun SearchViewModel.loadSearchedItems(query: String) {
    itemsState.value = emptyList()
    loadingState.value = true
    delay(500L)
    val result = searchUseCases.getSearchItems()
        .execute(GetSearchItemsUseCase.SearchParams(query))

    loadingState.value = false
    // A failed result has null data, so all three lists become empty and the total is 0.
    val episodes =
        (result.dataOrNull() as Map<StripType, List<StripItem>>?)?.getOrDefault(
            StripType.EPISODE,
            emptyList()
        ) ?: emptyList()
    val series = (result.dataOrNull() as Map<StripType, List<StripItem>>?)?.getOrDefault(
        StripType.SERIES,
        emptyList()
    ) ?: emptyList()
    val movies = (result.dataOrNull() as Map<StripType, List<StripItem>>?)?.getOrDefault(
        StripType.MOVIE,
        emptyList()
    ) ?: emptyList()
    // For 2 episodes, 0 series and 1 movie the count is 3, and all three emissions carry 3.
    val count = episodes.size + movies.size + series.size
    statsTracker.trackSearch(count, query);
    episodesEvents.emit(
        SearchViewModel.ItemsWithSearchParams(
            items = episodes,
            count = count,
            query = query
        )
    )
    seriesEvents.emit(
        SearchViewModel.ItemsWithSearchParams(
            items = series,
            count = count,
            query = query
        )
    )
    moviesEvents.emit(
        SearchViewModel.ItemsWithSearchParams(
            items = movies,
            count = count,
            query = query
        )
    )
    // Stored before any layout reload, whose SEARCH_CONTENT branch adds the leading strip only
    // when this is 0.
    resultCount = count;
    if (count == 0) {

        setSearchPhase(SearchViewModel.SearchPhase.SEARCH_CONTENT_EMPTY)
        loadInitSearchPageLayout(currentQuery);
    } else {
        setSearchPhase(SearchViewModel.SearchPhase.SEARCH_CONTENT)
        phaseEvents.emit(SearchViewModel.SearchPhase.SEARCH_CONTENT)

    }


}
