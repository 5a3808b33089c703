/*
 * Navigation arguments for the profile-creation screen, rebuilt from a Bundle. fromBundle requires
 * isFromRegistration and kidProfile, and throws IllegalArgumentException if either is absent.
 * profile is optional and falls back to null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.UserProfile
import java.io.Serializable

data class CreateProfileFragmentArgs(
    val isFromRegistration: Boolean,
    val kidProfile: Boolean,
    val profile: UserProfile? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateProfileFragmentArgs {
            // The presence check for isFromRegistration goes through a helper rather than
            // bundle.containsKey; a false result throws.
            if (!MediaHelpers.bundleContainsKey(
                    bundle,
                    "bundle",
                    CreateProfileFragmentArgs::class.java,
                    "isFromRegistration"
                )
            ) {
                throw IllegalArgumentException("Required argument \"isFromRegistration\" is missing and does not have an android:defaultValue")
            } else {
                val isFromRegistration = bundle.getBoolean("isFromRegistration")
                // getBoolean alone would return false for a missing key, so the explicit check is
                // what makes kidProfile required.
                if (!bundle.containsKey("kidProfile")) {
                    throw IllegalArgumentException("Required argument \"kidProfile\" is missing and does not have an android:defaultValue")
                } else {
                    val kidProfile = bundle.getBoolean("kidProfile")
                    val userProfile: UserProfile?
                    if (bundle.containsKey("profile")) {
                        val parcelable: Any?
                        if (!Parcelable::class.java.isAssignableFrom(UserProfile::class.java) && !Serializable::class.java.isAssignableFrom(
                                UserProfile::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(
                                MediaHelpers.appendClassName(
                                    UserProfile::class.java,
                                    StringBuilder(),
                                    " must implement Parcelable or Serializable or must be an Enum."
                                )
                            )
                        }
                        // The raw stored value is cast, so a non-null value of another type throws
                        // ClassCastException, while a stored null still gives a null profile.
                        parcelable = bundle["profile"] as UserProfile?
                        userProfile = parcelable as  UserProfile?
                    } else {
                        userProfile = null
                    }
                    return CreateProfileFragmentArgs(isFromRegistration, kidProfile, userProfile)
                }
            }
        }
    }
}
