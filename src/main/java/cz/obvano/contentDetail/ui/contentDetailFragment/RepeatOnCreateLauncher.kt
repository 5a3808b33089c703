/*
 * Keeps the interruption collection running while the fragment's view lifecycle is at least
 * CREATED. It suspends until that view lifecycle is destroyed.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RepeatOnCreateLauncher(
    private val fragment: Fragment,
    private val detail: AbstractDetailFragment,
) {
    suspend fun launch() {
        // viewLifecycleOwner throws when no view exists, so launch must run after the view is
        // created.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            RepeatOnCreateCollector(detail).collect()
        }
    }
}
