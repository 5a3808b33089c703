/*
 * Handles a picked homepage category on the live broadcast screen: it selects that category in the
 * fragment's view model, then sets the filter type to HOME.
 */
package app.core

import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.liveBroadcast.ui.liveBroadcastFragment.LiveBroadcastFragment

class LiveBroadcastFilterHandler(private val fragment: LiveBroadcastFragment) : Function1<HomepageFilterItem.Category, Unit> {
    override fun invoke(item: HomepageFilterItem.Category) {
        fragment.viewModel.categoryFilter.select(item)
        fragment.viewModel.filterType.select(FilterType.HOME)
    }
}
