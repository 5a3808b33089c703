package cz.obvano.search.ui.searchFragment

import kotlinx.coroutines.flow.FlowCollector

class SearchResultsListCollector(private val fragment: SearchFragment) :
    FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // Both branches stop the refresh spinner; only a non-empty list scrolls.
        if (value.isEmpty()) {
            fragment.searchAdapter?.e(value)
            fragment.binding.swipeParent.isRefreshing = false
        } else {
            fragment.searchAdapter?.e(value)
            fragment.binding.swipeParent.isRefreshing = false
            // Posted so the scroll runs after the current update.
            fragment.binding.searchList.post(ScrollAfterUpdate(fragment, value))
        }
    }
}
