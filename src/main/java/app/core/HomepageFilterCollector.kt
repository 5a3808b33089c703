/*
 * Connects the fragment's view-model filter stream to a collector built for that same fragment.
 */
package app.core

import cz.obvano.dashboard.ui.homepageFragment.FilterHeaderCollector as FilterStateCollector
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment

class HomepageFilterCollector(private val homepageFragment: HomepageFragment) {

    /**
     * The Nothing return type means this suspends until cancelled and never returns normally.
     */
    suspend fun start(): Nothing = homepageFragment.viewModel.homepageFilters.collect(
        FilterStateCollector(homepageFragment)
    )
}
