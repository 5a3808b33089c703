/*
 * Collects values and resets the homepage filters only when a value equals the HOME tab; any other
 * tab or a null value is ignored.
 */
package cz.obvano.dashboard.ui.homepageFragment

import app.core.AnalyticsTracker3
import kotlinx.coroutines.flow.FlowCollector

internal class HomeTabCollector<T>(
    private val homepageFragment: HomepageFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as AnalyticsTracker3.Tab? == AnalyticsTracker3.Tab.HOME) {
            with(homepageFragment) {
                resetFilters()
            }
        }
    }
}
