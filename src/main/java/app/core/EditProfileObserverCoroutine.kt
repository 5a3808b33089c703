/*
 * Collects the edit fragment's profile flow into a ProfileCollector, tied to the host fragment's
 * view lifecycle; observe suspends, so callers must launch it in a coroutine.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment

class EditProfileObserverCoroutine(
    private val fragment: Fragment,
    private val editFragment: EditProfileFragment
) {

    suspend fun observe() {
        // repeatOnLifecycle restarts collection each time the view reaches CREATED and cancels it
        // when the view is destroyed.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            editFragment.viewModel.profileFlow.collect(ProfileCollector(editFragment))
        }
    }
}
