/*
 * Runs the play-state collection while the fragment's view lifecycle is at least STARTED;
 * repeatOnLifecycle cancels it when the lifecycle drops below STARTED and relaunches it on the
 * next start.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class UpsellFlowLifecycleCollector(
    private val fragment: Fragment,
    private val detail: AbstractDetailFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UpsellFlowCollector(detail).collect()
        }
    }
}
