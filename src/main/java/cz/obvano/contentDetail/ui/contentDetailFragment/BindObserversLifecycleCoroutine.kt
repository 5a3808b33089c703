/*
 * For as long as the fragment's view is at least started, passes each value of the view model's
 * profile request flow to an InappropriateContentEmitter.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class BindObserversLifecycleCoroutine(
    private val fragment: Fragment,
    private val detailFragment: AbstractDetailFragment
) {
    @Suppress("EXPERIMENTAL_API_USAGE")
    suspend fun run() {
        // viewLifecycleOwner is read here, so call run only once the view exists;
        // repeatOnLifecycle cancels collection below STARTED and restarts it when the view is
        // started again.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            detailFragment.viewModel.profileRequestFlow.collect(
                InappropriateContentEmitter(
                    detailFragment
                )
            )
        }
    }
}
