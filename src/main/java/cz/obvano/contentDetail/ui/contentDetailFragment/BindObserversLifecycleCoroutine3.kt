/*
 * For as long as the fragment's view is at least started, passes each value of the trailer
 * availability state to a BooleanStateCollector.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class BindObserversLifecycleCoroutine3(
    private val fragment: Fragment,
    private val detailFragment: AbstractDetailFragment
) {
    @Suppress("EXPERIMENTAL_API_USAGE")
    suspend fun run() {
        // Collection stops below STARTED and resumes afterwards, so the collector receives the
        // current state again each time the view comes back.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            detailFragment.viewModel.isTrailerAvailableState.collect(
                BooleanStateCollector(
                    detailFragment
                )
            )
        }
    }
}
