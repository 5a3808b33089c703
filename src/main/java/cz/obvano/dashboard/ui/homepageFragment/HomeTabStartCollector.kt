/*
 * While the fragment's view is at least STARTED, collects the home-tab reload signal and resets
 * the homepage filters on each emission through ReloadCollector. Collection is cancelled on stop
 * and restarted on the next start.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun homeTabStartCollector(
    fragment: Fragment,
    homepageFragment: HomepageFragment
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        with(homepageFragment) {
            viewModel.featureFlags.homeTabReloadSignalFlow.collect(ReloadCollector(homepageFragment))
        }
    }
}
