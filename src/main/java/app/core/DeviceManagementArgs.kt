package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceManagementArgs(
    @JvmField
    val isFromLogin: Boolean = false,
    @JvmField
    val deviceId: String? = null,
) : NavArgs {
    /** The screen opened on the way in (login or registration): a freed slot registers this device and goes on. */
    val isFromRegistration: Boolean get() = isFromLogin

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromLogin", this.isFromLogin)
        result.putString("deviceId", this.deviceId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceManagementArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(DeviceManagementArgs::class.java.classLoader)
            val __isFromLogin: Boolean = if (bundle.containsKey("isFromLogin")) bundle.getBoolean("isFromLogin") else false
            val __deviceId: String? = if (bundle.containsKey("deviceId")) bundle.getString("deviceId") else null
            return DeviceManagementArgs(__isFromLogin, __deviceId)
        }
    }
}
