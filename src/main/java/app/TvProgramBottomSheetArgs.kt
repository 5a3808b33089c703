/*
 * Reads the TV programme sheet's arguments from a Bundle: a required channel id and an optional
 * programme id.
 */
package app

import android.os.Bundle
import androidx.navigation.NavArgs

data class TvProgramBottomSheetArgs(
    val channelId: String,
    val programId: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TvProgramBottomSheetArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(TvProgramBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("channelId")) {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            // getString returns null both for a stored null and for a value that is not a string,
            // so either case makes this throw.
            val __channelId: String = (bundle.getString("channelId"))
                ?: throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
            // Unlike channelId, an absent or null programId simply leaves the sheet without a
            // programme id.
            val __programId: String? = if (bundle.containsKey("programId")) bundle.getString("programId") else null
            return TvProgramBottomSheetArgs(__channelId, __programId)
        }
    }
}
