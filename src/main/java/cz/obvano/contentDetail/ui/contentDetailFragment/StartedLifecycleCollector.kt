/*
 * Runs the episode-end collection only while the fragment's view lifecycle is at least STARTED,
 * cancelling it on stop and restarting it on each start.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCollector(
    private val fragment: Fragment,
    private val detail: AbstractDetailFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StartedEventCollector(detail).collect()
        }
    }
}
