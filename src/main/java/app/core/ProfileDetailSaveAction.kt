/*
 * Captures a fragment and a profile, so that calling the action later saves that profile through
 * the fragment's view model.
 */
package app.core

import cz.obvano.domain.model.UserProfile
import cz.obvano.profile.ui.profileDetailFragment.ProfileDetailFragment

class ProfileDetailSaveAction(
    private val fragment: ProfileDetailFragment,
    private val profile: UserProfile
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.saveProfile(profile)
    }
}
