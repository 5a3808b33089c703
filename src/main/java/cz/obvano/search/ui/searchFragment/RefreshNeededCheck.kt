/*
 * Clears the search results and reloads the search page when the profile's kids status no longer
 * matches the isLoggedIn flag from the last layout load, and reports this through the passed flag.
 */
package cz.obvano.search.ui.searchFragment

import app.core.isKids
import kotlin.jvm.internal.Ref

suspend fun SearchViewModel.checkIfRefreshIsNeeded(refreshData: Ref.BooleanRef) {
    val userProfile = searchUseCases.userProfile.fetch()
    val isKids = userProfile?.isKids()

    // A null profile matches neither branch, so nothing is reset and the flag stays as it was.
    if (!isLoggedIn && isKids == true ||
        isLoggedIn && isKids == false
    ) {
        searchPhaseState.value = SearchViewModel.SearchPhase.INIT_WITH_LAST_SEARCHED
        // PROGRESSIVE CLEARING: Set one by one
        episodesEvents.emit(SearchViewModel.ItemsWithSearchParams(emptyList(), 0, ""))
        moviesEvents.emit(SearchViewModel.ItemsWithSearchParams(emptyList(), 0, ""))
        seriesEvents.emit(SearchViewModel.ItemsWithSearchParams(emptyList(), 0, ""))
        loadInitSearchPageLayout(null)
        refreshData.element = true
    }
}
