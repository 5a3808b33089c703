/*
 * Holds the navigation arguments for an upsell bottom sheet; fromBundle reads each key from a
 * Bundle, applies defaults for the optional keys and throws IllegalArgumentException when a
 * required key is missing or holds null.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.StripType
import java.io.Serializable

data class UpsellWithListBottomSheetArgs(
    val stripType: StripType,
    val playSource: String,
    val drupalId: Int = -1,
    val playId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpsellWithListBottomSheetArgs {
            // The class loader is set before any read so that a Parcelable StripType can be
            // unmarshalled.
            bundle.setClassLoader(UpsellWithListBottomSheetArgs::class.java.classLoader)
            val __stripType : StripType?
            if (bundle.containsKey("stripType")) {
                // StripType must be Parcelable or Serializable to come out of a Bundle; otherwise
                // UnsupportedOperationException is thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(StripType::class.java) ||
                    Serializable::class.java.isAssignableFrom(StripType::class.java)) {
                    __stripType = bundle.get("stripType") as StripType?
                } else {
                    throw UnsupportedOperationException(StripType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__stripType == null) {
                    throw IllegalArgumentException("Argument \"stripType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stripType\" is missing and does not have an android:defaultValue")
            }
            // drupalId falls back to -1 and playId to null when their keys are absent; a present
            // playId key may still yield null.
            return UpsellWithListBottomSheetArgs(
                stripType = __stripType,
                drupalId =   if (bundle.containsKey("drupalId")) bundle.getInt("drupalId") else -1,
                playId = if (bundle.containsKey("playId")) bundle.getString("playId") else null,
                playSource = if (bundle.containsKey("playSource")) {
                    // playSource is required like stripType, so a present key that holds null also
                    // throws.
                    bundle.getString("playSource") ?:
                    throw IllegalArgumentException("Argument \"playSource\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"playSource\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
