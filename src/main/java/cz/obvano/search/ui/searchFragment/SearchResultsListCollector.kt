/*
 * Submits each emitted list to the search adapter and stops the swipe-refresh indicator. A
 * non-empty list also gets a ScrollAfterUpdate posted to the search list.
 */
package cz.obvano.search.ui.searchFragment

import cz.obvano.domain.model.Strip
import kotlinx.coroutines.flow.FlowCollector

class SearchResultsListCollector(private val fragment: SearchFragment) :
    FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        if (value.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            fragment.searchAdapter?.submitList(value as List<Strip>)
            fragment.binding.swipeParent.isRefreshing = false
        } else {
            @Suppress("UNCHECKED_CAST")
            fragment.searchAdapter?.submitList(value as List<Strip>)
            fragment.binding.swipeParent.isRefreshing = false
            // Posting queues the scroll on the UI thread, so it runs only after this emit has
            // returned.
            fragment.binding.searchList.post(ScrollAfterUpdate(fragment, value))
        }
    }
}
