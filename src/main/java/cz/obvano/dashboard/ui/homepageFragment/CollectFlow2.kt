/*
 * Pushes each badge count from the view model into the homepage adapter.
 */
package cz.obvano.dashboard.ui.homepageFragment

suspend fun CollectFlow2(
    homepageFragment: HomepageFragment
){    homepageFragment.viewModel.badgeCount.collect {
        homepageFragment.adapter.updateBadgeCount(it)
    }

}
