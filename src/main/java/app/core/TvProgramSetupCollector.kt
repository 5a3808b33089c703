/*
 * Collects the bottom sheet's tvProgramState while the fragment's view lifecycle is at least
 * STARTED, and sends each value to ProgressVisibilityCollector. repeatOnLifecycle cancels
 * collection when the view falls below STARTED and restarts it on return.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet

class TvProgramSetupCollector(
    private val fragment: Fragment,
    private val sheet: TvProgramBottomSheet
) {

    suspend fun run() {
        // The view lifecycle ties collection to the view rather than to the fragment; calling it
        // while the fragment has no view throws.
        val owner: LifecycleOwner = fragment.viewLifecycleOwner

        val state = Lifecycle.State.STARTED

        owner.repeatOnLifecycle(state) {
            TvProgramObserverCollector(sheet).run()
        }
    }

    private class TvProgramObserverCollector(
        private val sheet: TvProgramBottomSheet
    ) {
        suspend fun run() {
            sheet.viewModel.tvProgramState.collect(ProgressVisibilityCollector(sheet))
        }
    }
}
