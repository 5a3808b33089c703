/*
 * Collects the rating dialog's state each time the fragment's view lifecycle reaches CREATED, and
 * cancels collection when it drops below. observe suspends until that lifecycle is destroyed.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RatingDialogObserver(private val fragment: Fragment, private val owner: RatingDialog) {
    suspend fun observe() {
        val lifecycleOwner = fragment.viewLifecycleOwner
        val state = Lifecycle.State.CREATED
        lifecycleOwner.repeatOnLifecycle(state) {
            RatingDialogStateCollector(owner).collect()
        }
    }
}
