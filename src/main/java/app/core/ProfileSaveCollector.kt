/*
 * Handles the outcome of a profile save. Each emission resets the view model's state manager and
 * refreshes age ratings without forcing. Only a true value shows a tinted "changes saved" snackbar
 * through the view model's snackbar queue and then pops the back stack.
 */
package app.core

import cz.obvano.app.R
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController

class ProfileSaveCollector<T>(val editProfileFragment: EditProfileFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(editProfileFragment) {
            viewModel.stateManager.reset()
            viewModel.ageRatingRepository.refresh(forceRefresh = false)
            if (value) {
                val snackbar = makeTintedSnackbar(
                    requireActivity().window.decorView,
                    getString(R.string.edit_account_changes_saved),
                    iconRes = R.drawable.ic_checkmark_orange_24
                )
                val snackbarQueue = viewModel.snackbarQueue
                // Queue the snackbar and show the next one right away when none is on screen
                if (snackbar != null) {
                    snackbarQueue.queue.add(snackbar)
                    // The snackbar is shown only when nothing is on screen; otherwise it waits in
                    // the queue. Example: the queue is empty and nothing is showing, so poll
                    // returns this same snackbar, isShowing is set and the snackbar is shown.
                    if (!snackbarQueue.isShowing) {
                        val next = snackbarQueue.queue.poll()
                        if (next != null) {
                            snackbarQueue.isShowing = true
                            next.addCallback(SnackbarQueueCallback(snackbarQueue))
                            next.show()
                        }
                    }
                }
                // The back stack is popped even when makeTintedSnackbar returned null.
                findNavController().popBackStack()
            }
        }
    }
}
