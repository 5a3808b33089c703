/*
 * Handles one HomepageState event against the search fragment's view model. Filter, category and
 * section events update the filter repository and track the home screen; strip and link events
 * delegate to view model methods; live events set tracker extras, then track the live screen;
 * strip items navigate to a strip detail. After any branch, the pending search query is cleared.
 */
package cz.obvano.search.ui.searchFragment

import app.core.AnalyticsTracker3
import app.core.HomepageState
import app.core.NavigationEvents.Destination
import app.core.bundleOf
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.StripType

class HomepageEventsCollector(private val fragment: SearchFragment) {

    suspend operator fun invoke(item: HomepageState) = with(fragment.viewModel) {
        when (item) {
            is HomepageState.Filter -> {
                filterRepository.setFilter(item.value)
                analyticsTracker.track(AnalyticsTracker3.Screen.HOME)
            }

            is HomepageState.Category -> {
                filterRepository.setFilter(
                    HomepageFilterItem.Category(
                        id = item.id,
                        name = item.name,
                        categoryType = HomepageFilterItem.Category.CategoryType.TV_CHANNEL,
                        slug = item.slug
                    )
                )
                analyticsTracker.track(AnalyticsTracker3.Screen.HOME)
            }

            is HomepageState.Section -> {
                filterRepository.selectedSection.value = item.value
                analyticsTracker.track(AnalyticsTracker3.Screen.HOME)
            }

            is HomepageState.SeriesStrip -> openStrip(item.value, StripType.SERIES)

            is HomepageState.MovieStrip -> openStrip(item.value, StripType.MOVIE)

            is HomepageState.Link -> openSearchItem(item.value)

            is HomepageState.Live -> {
                // Assigning extras replaces any previous bundle on the tracker before the live
                // screen is tracked.
                analyticsTracker.extras = bundleOf(
                    "argument1" to item.value
                )
                analyticsTracker.track(AnalyticsTracker3.Screen.LIVE)
            }

            is HomepageState.StripItem -> item.value?.let {
                navigate(
                    Destination.StripDetail(
                        it,
                        null,
                        null
                    )
                )
            }
        }
        // Runs after every branch, including a null strip item, so each handled event clears the
        // pending query.
        searchRepository.pendingQuery.value = null
    }

}
