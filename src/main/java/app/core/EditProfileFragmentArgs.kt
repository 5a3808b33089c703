/*
 * Rebuilds the profile-editing navigation arguments from a Bundle, requiring the registration flag
 * and treating the profile as optional.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import cz.obvano.domain.model.UserProfile

import java.io.Serializable

data class EditProfileFragmentArgs(
    val isFromRegistration: Boolean,
    val profile: UserProfile?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            // The Bundle needs this class loader to unmarshal a parcelled UserProfile; without it,
            // reading "profile" can fail to find the class.
            bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
            val __isFromRegistration : Boolean
            // A missing flag is an error because it has no default value, while a stored false is
            // still accepted.
            if (bundle.containsKey("isFromRegistration")) {
                __isFromRegistration = bundle.getBoolean("isFromRegistration")
            } else {
                throw IllegalArgumentException("Required argument \"isFromRegistration\" is missing and does not have an android:defaultValue")
            }
            val __profile : UserProfile?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfile::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserProfile::class.java)) {
                    // A key that is present but holds null gives a null profile, the same result
                    // as an absent key.
                    __profile = bundle.get("profile") as UserProfile?
                } else {
                    throw UnsupportedOperationException(UserProfile::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __profile = null
            }
            return EditProfileFragmentArgs(__isFromRegistration, __profile)
        }
    }
}
