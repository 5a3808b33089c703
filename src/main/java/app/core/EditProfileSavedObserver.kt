package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.findNavController
import kotlin.coroutines.Continuation

/** The saved profile: a note that the changes are kept, and back to where the editing screen was opened from (launched as the screen launches its watchers). */
internal class EditProfileSavedObserver(private val fragment: Fragment, completion: Continuation<*>?, private val screen: EditProfileFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.profileSaved.collect {
                makeTintedSnackbar(screen.requireActivity().window.decorView, screen.getString(R.string.edit_account_changes_saved), iconRes = R.drawable.ic_checkmark_orange_24)?.show()
                screen.findNavController().popBackStack()
            }
        }
    }
}
