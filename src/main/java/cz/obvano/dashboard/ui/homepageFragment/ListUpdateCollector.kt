package cz.obvano.dashboard.ui.homepageFragment

// lambda: content update trigger — resets scroll states when flagged, stops the refresh indicator and submits new list to stripAdapter
class ListUpdateCollector(private val fragment: HomepageFragment) {
    operator fun invoke(pair: Pair<List<Any>, Boolean>) {
        val list = pair.first
        // The scroll and expansion states are reset even when the list turns out empty below.
        if (pair.second) {
            fragment.stripAdapter?.scrollStates?.clear()
            fragment.stripAdapter?.expandedStrips?.clear()
        }
        // An empty list keeps the old adapter content and leaves the refresh indicator running.
        if (list.isEmpty()) return
        fragment.binding.swipeParent.isRefreshing = false
        fragment.stripAdapter?.submitList(list.filterIsInstance<cz.obvano.domain.model.Strip>())
    }

}
