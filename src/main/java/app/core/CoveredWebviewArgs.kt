/*
 * Holds the navigation arguments for a screen that needs one required, non-null url string, which
 * fromBundle reads from a Bundle.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class CoveredWebviewArgs(
    val url: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CoveredWebviewArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(CoveredWebviewArgs::class.java.classLoader)
            // A missing key and a stored null each throw IllegalArgumentException with their own
            // message, while an empty string is accepted.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // getString also returns null for a value that is not a String, so that case ends in
            // the null error.
            val __url: String = (bundle.getString("url"))
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return CoveredWebviewArgs(__url)
        }
    }
}
