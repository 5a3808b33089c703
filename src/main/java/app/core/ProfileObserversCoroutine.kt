package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment

/**
 * Collects the view model's flow while the view lifecycle is in state 'created'.
 */
internal suspend fun EditProfileFragment.profileObservers() {
    // Suspends until the view lifecycle is destroyed; the collector is cancelled only then, not on
    // stop.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        // Safe calls skip the update while binding or its edit text is null.
        viewModel.emailValid.collect { binding?.emailInput?.editText?.isEnabled = it }
    }
}
