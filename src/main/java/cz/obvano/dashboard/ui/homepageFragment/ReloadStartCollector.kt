/*
 * While the fragment's view is at least STARTED, collects the view model's profile flow and hands
 * each profile to UserProfileCollector. Collection is cancelled on stop and restarted on start.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun reloadStartCollector(
    fragment: Fragment,
    homepageFragment: HomepageFragment
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        with(homepageFragment) {
            viewModel.profile.collect(UserProfileCollector(homepageFragment))
        }
    }
}
