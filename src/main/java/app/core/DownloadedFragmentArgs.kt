/*
 * Reads the downloaded screen's navigation arguments from a Bundle. The title must be present and
 * non-null, while the subtitle is optional and takes its declared default when its key is absent.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class DownloadedFragmentArgs(
    val title: String,
    val subtitle: String = "",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadedFragmentArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(DownloadedFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __title: String = (bundle.getString("title"))
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // A subtitle key that is present but holds null throws instead of falling back to the
            // default. Only an absent key gives the default.
            val __subtitle: String = if (bundle.containsKey("subtitle")) (bundle.getString("subtitle"))
                    ?: throw IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.") else ""
            return DownloadedFragmentArgs(__title, __subtitle)
        }
    }
}
