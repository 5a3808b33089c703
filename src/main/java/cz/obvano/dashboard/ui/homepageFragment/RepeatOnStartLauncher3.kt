/*
 * Runs CollectFlow3 on the view lifecycle of the given fragment, not homepageFragment.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun RepeatOnStartLauncher3(
    fragment: Fragment,
    homepageFragment: HomepageFragment
){
    // Starts the collector at STARTED and cancels it below STARTED. It suspends until the view is
    // destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectFlow3(homepageFragment)
    }
}
