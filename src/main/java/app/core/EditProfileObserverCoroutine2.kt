/*
 * Feeds the edit profile view model's state into a collector bound to the fragment. Collection
 * restarts each time the view lifecycle reaches STARTED.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment

suspend fun EditProfileObserverCoroutine2(fragment: Fragment, editProfileFragment: EditProfileFragment){
    // repeatOnLifecycle cancels the block when the view drops below STARTED, and suspends until
    // the lifecycle is destroyed.
    fragment.viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED){
        EditProfileCollectCoroutine(editProfileFragment)
    }
}

suspend fun EditProfileCollectCoroutine(editProfileFragment: EditProfileFragment) {
    // Collection never completes; it only ends when the lifecycle scope is cancelled.
    editProfileFragment.viewModel.stateHolder.collect(EditProfileStateCollector(editProfileFragment))
}
