/*
 * On each emitted value, refreshes the edit-profile consent state in the background and detaches
 * the fragment's Didomi listener.
 */
package app.core

import cz.obvano.profile.ui.editProfileFragment.EditProfileFragment
import io.didomi.sdk.Didomi

class ProfileCollector<T>(val fragment: EditProfileFragment) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        val viewModel = fragment.viewModel
        // With no profile loaded, nothing runs and the listener stays attached.
        fragment.profileState.profile?.let { profile ->
            viewModel.viewModelScope.launch(viewModel.dispatcherProvider.io) {
                viewModel.updateConsentState(profile = profile, viewModel = viewModel)
            }
            Didomi.getInstance().removeEventListener(fragment.didomiListener)
        }
    }
}
