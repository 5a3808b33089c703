/*
 * Builds the navigation action to the edit-profile screen, with its two values packed into a new
 * Bundle each time arguments is read.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.app.R
import cz.obvano.domain.model.UserProfile
import java.io.Serializable

data class ActionGlobalToEditProfile(
    val isFromRegistration: Boolean = false,
    val profile: UserProfile?
) : BundleConvertible {
    override val actionId: Int get() = R.id.action_global_to_edit_profile

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isFromRegistration", this.isFromRegistration)
            // Stored as Parcelable or Serializable, whichever UserProfile implements; if neither,
            // no profile key is written. A null profile is still stored.
            if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java)) {
                result.putParcelable("profile", this.profile as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                result.putSerializable("profile", this.profile as Serializable?)
            }
            return result
        }
}
