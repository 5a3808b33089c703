/*
 * Ties program collection to the fragment's view lifecycle. repeatOnLifecycle starts a fresh
 * TvProgramStateCollector each time the view reaches STARTED and cancels it when the view drops
 * below that state. collect suspends until the view lifecycle is destroyed, so it needs a fragment
 * whose view exists.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet

internal class TvProgramObserversCollector(
    val fragment: Fragment,
    val sheet: TvProgramBottomSheet
) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TvProgramStateCollector(sheet).collect()
        }
    }

}
