/*
 * Holds the navigation arguments for a screen that needs one required, non-null Metadata.
 * fromBundle rebuilds them from a destination's Bundle and throws IllegalArgumentException when
 * the key is absent or holds null.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.obvano.domain.model.Metadata

data class ContentMetadataArgs(
    val metadata: Metadata,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentMetadataArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(ContentMetadataArgs::class.java.classLoader)
            if (!bundle.containsKey("metadata")) {
                throw IllegalArgumentException("Required argument \"metadata\" is missing and does not have an android:defaultValue")
            }
            // A value that is present but is not a Metadata fails the cast with ClassCastException
            // rather than IllegalArgumentException.
            val __metadata: Metadata = (bundle.get("metadata") as Metadata?)
                ?: throw IllegalArgumentException("Argument \"metadata\" is marked as non-null but was passed a null value.")
            return ContentMetadataArgs(__metadata)
        }
    }
}
