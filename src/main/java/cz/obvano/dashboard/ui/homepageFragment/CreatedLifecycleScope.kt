package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the channel list while the view lifecycle is at least CREATED.
 */
suspend fun createdLifecycleScope(fragment: Fragment, homepage: HomepageFragment) {
    // Collection follows the view, not the fragment: it stops with the view and restarts whenever
    // CREATED is reached again.
    fragment.viewLifecycleOwner
        .repeatOnLifecycle(Lifecycle.State.CREATED) {
            createdChannelCollector(homepage)
        }
}
