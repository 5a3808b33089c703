/*
 * Feeds isFavoriteState into BellIconCollector while the view lifecycle is STARTED. Collection is
 * cancelled on stop and restarted on the next start.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ObserveFavoriteStateOnStart(fragment: Fragment, detail: AbstractDetailFragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        detail.viewModel.isFavoriteState.collect(BellIconCollector(detail))
    }
}
