/*
 * Starts a fresh UnderlyingFlowCollector each time the fragment's view lifecycle reaches STARTED
 * and cancels it when the view drops below STARTED, so episode changes apply only while the view
 * is shown.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class UnderlyingFlowObserver (
    private val fragment: Fragment,
    private val abstractFragment: AbstractDetailFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UnderlyingFlowCollector(abstractFragment).run()
        }
    }
}
