/*
 * Runs the action-flow collection of a detail fragment only while its view lifecycle is at least
 * STARTED.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class FlowCollectOnStart(
    private val fragment: Fragment,
    private val detailFragment: AbstractDetailFragment
) {
    suspend fun run() {
        // repeatOnLifecycle cancels the block when the view drops below STARTED and starts a fresh
        // collection when it returns.
        fragment.viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED, block = {
            OnStartFlowCollectJob(detailFragment).run()
        })
    }
}
