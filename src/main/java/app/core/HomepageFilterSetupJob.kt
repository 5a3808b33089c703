/*
 * Runs the homepage filter collection only while the fragment's view is at least STARTED.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment

class HomepageFilterSetupJob(
    private val fragment: Fragment,
    private val homepageFragment: HomepageFragment
) {

    suspend fun start() {
        // The block is cancelled when the view lifecycle drops below STARTED and restarted when it
        // returns. Calling this before the fragment's view exists throws.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HomepageFilterCollector(homepageFragment).start()
        }
    }
}
