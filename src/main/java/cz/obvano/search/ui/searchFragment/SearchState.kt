package cz.obvano.search.ui.searchFragment

import app.core.NavigationEvents
import app.core.SearchAutocomplete
import cz.obvano.domain.model.Strip
import cz.obvano.domain.model.StripItem

/** What the search screen shows: the page's strips, the suggestions or the three result strips. */
sealed class SearchState {
    /** The strips of one page (the search page with its last-searched or empty-result row). */
    data class PageContent(val items: List<Strip>)

    object LoadError : SearchState()
    data class LoadSuccess(val pageContent: PageContent) : SearchState()
    data class LoadLastSearchedSuccess(val pageContent: PageContent) : SearchState()
    data class SuggestionsLoadSuccess(val list: List<SearchAutocomplete>) : SearchState()
    object SuggestionsLoadError : SearchState()
    data class LoadStripsSuccess(
        val episodes: List<StripItem>,
        val series: List<StripItem>,
        val movies: List<StripItem>
    ) : SearchState()
    object LoadStripsError : SearchState()
    data class Destination(val destination: NavigationEvents.Destination) : SearchState()
}
