package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation

/** The save button takes clicks while the form is valid and no save is under way (launched as the screen launches its watchers). */
internal class EditProfileLoadingObserver(private val fragment: Fragment, completion: Continuation<*>?, private val screen: EditProfileFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            combine(screen.viewModel.loadingState.flow, screen.viewModel.isValidState) { loading, valid -> valid && !loading }
                .collect { screen.binding.saveButton.isEnabled = it }
        }
    }
}
