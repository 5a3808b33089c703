package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * saveScreen is the "hasPinAlready" argument of proceed_to_create_pin: with a PIN already set the screen
 * offers saving a new one or switching it off.
 */
data class CreatePinArgs(
    val saveScreen: Boolean = false,
) : NavArgs {
    /** A PIN already set is being changed (CreatePinSetupContinuation's name). */
    val isChangingPin: Boolean get() = saveScreen

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreatePinArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(CreatePinArgs::class.java.classLoader)
            val __saveScreen: Boolean = if (bundle.containsKey("hasPinAlready")) bundle.getBoolean("hasPinAlready") else false
            return CreatePinArgs(__saveScreen)
        }
    }
}
