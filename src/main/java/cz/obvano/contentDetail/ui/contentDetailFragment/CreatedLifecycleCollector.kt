/*
 * Runs the upsell-settings collection while the fragment's view lifecycle is at least CREATED; it
 * is cancelled when the view is destroyed and restarted for each new view.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class CreatedLifecycleCollector(
    private val fragment: Fragment,
    private val detail: AbstractDetailFragment
) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            CreatedSharedFlowCollector(detail).collect()
        }
    }
}
