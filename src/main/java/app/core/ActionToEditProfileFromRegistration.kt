package app.core

import android.os.Bundle
import cz.obvano.domain.model.UserProfile

/**
 * From registration (nav_login) to editing the new account's first profile.
 */
data class ActionToEditProfileFromRegistration(val profile: UserProfile?) : BundleConvertible {
    override val actionId: Int = R.id.action_to_edit_profile_from_registration

    override fun toBundle(): Bundle = Bundle().apply {
        putParcelable("profile", profile)
        putBoolean("isFromRegistration", true)
    }
}
