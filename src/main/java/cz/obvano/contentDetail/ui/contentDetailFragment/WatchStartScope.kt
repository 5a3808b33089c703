/*
 * Runs the media-provider collection only while the view lifecycle is at least STARTED.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class WatchStartScope(
    private val fragment: Fragment,
    private val detailFragment: AbstractDetailFragment
) {
    suspend fun run() {
        // The collection is cancelled below STARTED and restarted on return, and run suspends
        // until the view lifecycle is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED, block = {
            WatchStartFlowJob(detailFragment).run()
        })
    }
}
