package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the filter section state while the view lifecycle is at least CREATED.
 */
suspend fun filterLifecycleScope(fragment: Fragment, homepage: HomepageFragment) {
    // Tied to the view lifecycle: collection stops with the view and restarts whenever CREATED is
    // reached again.
    fragment.viewLifecycleOwner
        .repeatOnLifecycle(Lifecycle.State.CREATED) {
            filterStateCollector(homepage)
        }
}
