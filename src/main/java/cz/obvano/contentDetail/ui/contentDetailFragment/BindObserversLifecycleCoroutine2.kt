/*
 * For as long as the fragment's view is at least started, passes each value of the view model's
 * error flow to a CannotLoadDataEmitter.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class BindObserversLifecycleCoroutine2(
    private val fragment: Fragment,
    private val detailFragment: AbstractDetailFragment
) {
    @Suppress("EXPERIMENTAL_API_USAGE")
    suspend fun run() {
        // This suspends until the view lifecycle is destroyed, so launch run in its own coroutine;
        // each restart at STARTED builds a new emitter.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            detailFragment.viewModel.errorFlow.collect(
                CannotLoadDataEmitter(
                    detailFragment
                )
            )
        }
    }
}
