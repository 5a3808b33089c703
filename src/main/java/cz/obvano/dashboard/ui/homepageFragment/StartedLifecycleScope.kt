package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects the progress state while the view lifecycle is at least STARTED.
 */
suspend fun startedLifecycleScope(fragment: Fragment, homepage: HomepageFragment) {
    // Collection stops when the view drops below STARTED and restarts each time it is started
    // again.
    fragment.viewLifecycleOwner
        .repeatOnLifecycle(Lifecycle.State.STARTED) {
            startedStateCollector(homepage)
        }
}
