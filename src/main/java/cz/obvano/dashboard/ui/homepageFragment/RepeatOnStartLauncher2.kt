/*
 * Runs CollectFlow2 on the view lifecycle of the given fragment.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Badge counts reach the adapter only while the view is at least STARTED. Collection restarts on
 * each start.
 */
suspend fun RepeatOnStartLauncher2(
    fragment: Fragment,
    homepageFragment: HomepageFragment
){fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    CollectFlow2(homepageFragment)

    }

}
