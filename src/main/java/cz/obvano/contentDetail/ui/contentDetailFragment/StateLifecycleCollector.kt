/*
 * Runs the episode-ordering collection while the fragment's view lifecycle is at least STARTED,
 * cancelling it on stop and starting a fresh collection on each start.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StateLifecycleCollector(
    private val fragment: Fragment,
    private val detail: AbstractDetailFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateFlowCollector(detail).collect()
        }
    }
}
