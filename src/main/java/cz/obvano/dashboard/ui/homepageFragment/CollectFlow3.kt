/*
 * Keeps a collectLatest collector on the view model's UI events while running.
 */
package cz.obvano.dashboard.ui.homepageFragment

import kotlinx.coroutines.flow.collectLatest

suspend fun CollectFlow3(
    homepageFragment: HomepageFragment
) {
    homepageFragment.viewModel.uiEvents.collectLatest { }
}
