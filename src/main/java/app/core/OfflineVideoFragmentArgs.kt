/*
 * Holds the one required playId navigation argument and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException when the key is absent or its value is null, so a returned
 * instance always has a non-null playId.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

public data class OfflineVideoFragmentArgs(
    public val playId: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OfflineVideoFragmentArgs {
            bundle.classLoader = OfflineVideoFragmentArgs::class.java.classLoader
            val __playId: String?
            if (bundle.containsKey("playId")) {
                __playId = bundle.getString("playId")
                if (__playId == null) {
                    throw IllegalArgumentException("Argument \"playId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"playId\" is missing and does not have an android:defaultValue",
                )
            }
            return OfflineVideoFragmentArgs(__playId)
        }
    }
}
