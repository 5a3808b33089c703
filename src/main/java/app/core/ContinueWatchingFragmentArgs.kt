/*
 * Navigation arguments that hold one required, non-null Strip. fromBundle rebuilds them from a
 * Bundle by checking, in order, that the key is present, that the type can be stored, and that the
 * value is not null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.Strip
import java.io.Serializable

data class ContinueWatchingFragmentArgs(
        val strip: Strip
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContinueWatchingFragmentArgs {
            // The class loader is set before reading so that a parcelled Strip can be unmarshalled
            // with this app's classes.
            bundle.classLoader = ContinueWatchingFragmentArgs::class.java.classLoader
            val strip: Strip?
            if (!bundle.containsKey("strip")) {
                throw IllegalArgumentException("Required argument \"strip\" is missing and does not have an android:defaultValue")
            }
            // Strip must be Parcelable or Serializable to travel in a Bundle, otherwise the read
            // is refused.
            if (!Parcelable::class.java.isAssignableFrom(Strip::class.java) && !Serializable::class.java.isAssignableFrom(
                            Strip::class.java)) {
                throw UnsupportedOperationException(Strip::class.java.name + " must implement Parcelable or Serializable or must " +
                        "be an Enum.")
            }
            // A key that is present but mapped to null gets past the containsKey check, so null is
            // caught on its own below.
            strip = bundle.get("strip") as Strip?
            if (strip == null) {
                throw IllegalArgumentException("Argument \"strip\" is marked as non-null but was passed a null value.")
            }
            return ContinueWatchingFragmentArgs(strip)
        }
    }
}
