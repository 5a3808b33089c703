package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The picked avatar shown while the editing screen's view is started; launched as the screen
 * launches its watchers (fragment, no completion yet, screen).
 */
internal class EditProfileAvatarObserver(private val fragment: Fragment, completion: Continuation<*>?, private val screen: EditProfileFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            screen.viewModel.lastPickedMediaDrawable.collect { screen.processPictureSelected(it) }
        }
    }
}
