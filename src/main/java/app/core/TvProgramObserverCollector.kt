/*
 * Feeds the bottom sheet's view-model state into a new TvProgramStateReceiver, bounded by the
 * fragment's view lifecycle.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet

class TvProgramObserverCollector(
    private val fragment: Fragment,
    private val bottomSheet: TvProgramBottomSheet
) {
    // Collects the sheet's state while its view lifecycle is at least CREATED.
    suspend fun collect() {
        // viewLifecycleOwner exists only while the fragment has a view. A view lifecycle drops
        // below CREATED only when destroyed, so the block runs once and collect() returns after
        // that destruction.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val stateCollector = TvProgramStateReceiver(bottomSheet)
            bottomSheet.viewModel.stateFlow.collect(stateCollector)
        }
    }
}
