package app.core

import androidx.lifecycle.viewModelScope
import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment
import kotlinx.coroutines.launch

/** The logout question's confirm: signs the account out through the profile detail's view model. */
class ProfileLogoutConfirmHandler(private val fragment: ProfileDetailFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.logoutUserCoroutine() }
    }
}
