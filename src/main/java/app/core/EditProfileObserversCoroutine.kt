package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The server's message when the edited profile cannot be saved or deleted (launched as the screen launches its watchers). */
internal class EditProfileObserversCoroutine(private val fragment: Fragment, completion: Continuation<*>?, private val screen: EditProfileFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.errorMesasges.collect { screen.processErrorMessage(it, screen.getCustomSnackBarView()) }
        }
    }
}
