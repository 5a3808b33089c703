/*
 * Collects refresher events from the view model; collectLatest cancels unfinished handling once a
 * newer event arrives.
 */
package cz.obvano.dashboard.ui.homepageFragment

import kotlinx.coroutines.flow.collectLatest

suspend fun CollectFlow10(
    homepageFragment: HomepageFragment
) {
    homepageFragment.viewModel.refresher.events.collectLatest { refresh ->
    }
}
