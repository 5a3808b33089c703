/*
 * Switches the fragment's layout for the two content phases coming from the view model; any other
 * phase leaves every view as it was.
 */
package cz.obvano.search.ui.searchFragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class SearchContentStateCollector(private val fragment: SearchFragment) :
    FlowCollector<SearchViewModel.SearchPhase> {
    override suspend fun emit(value: SearchViewModel.SearchPhase) {
        // With no results, the adapter is refreshed, the swipe list is shown in place of the
        // result groups, and the titles are reset.
        if (value == SearchViewModel.SearchPhase.SEARCH_CONTENT_EMPTY) {
            fragment.searchAdapter?.notifyDataSetChanged()
            fragment.binding.swipeParent.visibility = View.VISIBLE
            fragment.binding.searchGroups.visibility = View.GONE
            fragment.binding.searchSuggestionsRv.visibility = View.GONE
            fragment.binding.searchCancel.visibility = View.VISIBLE
            fragment.resetTitles()
        }
        // When results exist, the grouped strips are shown and the swipe list and suggestions are
        // hidden; the cancel button stays visible in both content phases.
        if (value == SearchViewModel.SearchPhase.SEARCH_CONTENT) {
            fragment.binding.swipeParent.visibility = View.GONE
            fragment.binding.searchGroups.visibility = View.VISIBLE
            fragment.binding.searchSuggestionsRv.visibility = View.GONE
            fragment.binding.searchCancel.visibility = View.VISIBLE
        }
    }
}
