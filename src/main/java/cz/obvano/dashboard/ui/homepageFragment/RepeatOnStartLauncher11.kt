/*
 * Runs CollectFlow11 on the view lifecycle of the given fragment, not homepageFragment.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun RepeatOnStartLauncher11(
    fragment: Fragment,
    homepageFragment: HomepageFragment
){
    // CollectFlow11 never returns normally, so only dropping below STARTED ends each run.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectFlow11(homepageFragment)
    }
}
