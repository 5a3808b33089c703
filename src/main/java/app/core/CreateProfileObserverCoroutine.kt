/*
 * Collects the create-profile view model's profileState into a ProfileCollector while this
 * fragment's view is RESUMED, and restarts on each resume. Call it only once the view exists.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.createProfileFragment.CreateProfileFragment

suspend fun Fragment.observeProfileState(
    createProfileFragment: CreateProfileFragment
) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        createProfileFragment.viewModel.profileState.collect(
            ProfileCollector(createProfileFragment)
        )
    }
}
