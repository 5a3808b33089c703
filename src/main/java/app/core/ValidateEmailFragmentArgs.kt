/*
 * Holds the e-mail validation screen's arguments and rebuilds them from a navigation Bundle. email
 * must be present and non-null, while isFromRegistration and textCenter fall back to false and
 * true when their keys are absent.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class ValidateEmailFragmentArgs(
    val email: String,
    val isFromRegistration: Boolean = false,
    val textCenter: Boolean = true,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidateEmailFragmentArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(ValidateEmailFragmentArgs::class.java.classLoader)
            // A missing key and a key stored with a null value are separate errors, and both throw
            // rather than give an empty address.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __email: String = (bundle.getString("email"))
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            val __isFromRegistration: Boolean = if (bundle.containsKey("isFromRegistration")) bundle.getBoolean("isFromRegistration") else false
            // Checking containsKey lets a stored false override the true default, since getBoolean
            // alone would also return false for a missing key.
            val __textCenter: Boolean = if (bundle.containsKey("textCenter")) bundle.getBoolean("textCenter") else true
            return ValidateEmailFragmentArgs(__email, __isFromRegistration, __textCenter)
        }
    }
}
