/*
 * While the fragment's view is at least STARTED, collects the active-tab flow and hands each tab
 * to HomeTabCollector, so the filters reset whenever HOME is reported. Collection restarts after
 * each stop and start.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun profileStartCollector(
    fragment: Fragment,
    homepageFragment: HomepageFragment
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        with(homepageFragment) {
            viewModel.configProvider.activeTabFlow.collect(HomeTabCollector(homepageFragment))
        }
    }
}
