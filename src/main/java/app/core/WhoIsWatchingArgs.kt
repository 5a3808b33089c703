package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The graph arguments of nav_pick_profile. Opened with editModeOnly (from the menu) the screen manages profiles:
 * back goes up, and nobody is picked as the one watching.
 */
data class WhoIsWatchingArgs(
    val editModeOnly: Boolean = false,
    val isFromRegistration: Boolean = true,
) : NavArgs {
    val isFromMenu: Boolean
        get() = editModeOnly

    val isSomeoneWatching: Boolean
        get() = !editModeOnly

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhoIsWatchingArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(WhoIsWatchingArgs::class.java.classLoader)
            val __editModeOnly: Boolean = if (bundle.containsKey("editModeOnly")) bundle.getBoolean("editModeOnly") else false
            val __isFromRegistration: Boolean = if (bundle.containsKey("isFromRegistration")) bundle.getBoolean("isFromRegistration") else true
            return WhoIsWatchingArgs(__editModeOnly, __isFromRegistration)
        }
    }
}
