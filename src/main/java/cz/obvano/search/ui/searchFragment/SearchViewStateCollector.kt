/*
 * Maps three search phases onto view visibility: the last-searched phase shows the swipe list, the
 * suggestions phase shows the suggestion list, and loading only shows cancel. Each of these three
 * phases resets the titles, and any other phase changes nothing.
 */
package cz.obvano.search.ui.searchFragment

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * This collects events based on to state in viewModel
 */
class SearchViewStateCollector(private val fragment: SearchFragment) :
    FlowCollector<SearchViewModel.SearchPhase> {
    override suspend fun emit(value: SearchViewModel.SearchPhase) {
        collectState(value)
    }

    private suspend fun collectState(state: SearchViewModel.SearchPhase) {
        when (state) {
            // display last searched
            SearchViewModel.SearchPhase.INIT_WITH_LAST_SEARCHED -> {
                fragment.binding.swipeParent.visibility = View.VISIBLE
                fragment.binding.searchSuggestionsRv.visibility = View.GONE
                fragment.binding.searchGroups.visibility = View.GONE
                fragment.binding.searchCancel.visibility = View.GONE
                // This emit does not return during the one-second pause, so a later phase from the
                // same collection is handled only after the scroll to the top and the title reset.
                delay(1000)
                fragment.binding.searchList.scrollToPosition(0)
                fragment.resetTitles()
            }
            // show suggestions
            SearchViewModel.SearchPhase.SUGGESTIONS -> {
                fragment.binding.swipeParent.visibility = View.GONE
                fragment.binding.searchSuggestionsRv.visibility = View.VISIBLE
                fragment.binding.searchGroups.visibility = View.GONE
                fragment.binding.searchCancel.visibility = View.VISIBLE
                fragment.resetTitles()
            }
            // Loading shows cancel but leaves the lists and groups as the previous phase set them.
            SearchViewModel.SearchPhase.LOADING -> {
                fragment.binding.searchCancel.visibility = View.VISIBLE
                fragment.resetTitles()
            }
            else -> {}
        }
    }
}
