/*
 * Starts collecting play actions on detailFragment each time the view lifecycle reaches STARTED,
 * cancels when it drops below, and suspends until the view is destroyed.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun Fragment.LifecycleFlowRepeater(
    detailFragment: AbstractDetailFragment
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        detailFragment.ViewModelFlowCollector()
    }
}
