/*
 * Navigation arguments of the mobile data screen, rebuilt from a Bundle by fromBundle, with one
 * flag.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class MobileDataFragmentArgs(
    val isFromRegistration: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MobileDataFragmentArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(MobileDataFragmentArgs::class.java.classLoader)
            // A bundle without the key gives false, the same default as the constructor.
            val __isFromRegistration: Boolean = if (bundle.containsKey("isFromRegistration")) bundle.getBoolean("isFromRegistration") else false
            return MobileDataFragmentArgs(__isFromRegistration)
        }
    }
}
