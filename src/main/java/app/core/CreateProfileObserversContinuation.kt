/*
 * Collects the profile view model's state flow into ProfileRatingCollector only while the view
 * lifecycle is at least STARTED. repeatOnLifecycle cancels the collection on stop and starts a
 * fresh one on each start.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment

internal class CreateProfileObserversContinuation(
    private val fragment: Fragment,
    private val profileFragment: CreateProfileFragment
) {
    /**
     * Suspends until the view lifecycle is destroyed. The lifecycle comes from fragment, and the
     * flow comes from profileFragment.
     */
    suspend fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectStateContinuation(profileFragment).invoke()
        }
    }

    class CollectStateContinuation(private val fragment: CreateProfileFragment) {
        suspend fun invoke() {
            fragment.viewModel.stateFlow.collect(ProfileRatingCollector(fragment))
        }
    }
}
