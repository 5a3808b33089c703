package app.core

import android.content.Context

/**
 * Whether videos may play over a mobile data connection (the mobile data setting); on until the
 * user turns it off, kept on the device.
 */
class ConnectionSettings(context: Context) {
    private val prefs = context.getSharedPreferences("connection_settings", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs.getBoolean(KEY_MOBILE_DATA, true)

    fun setEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_MOBILE_DATA, enabled).apply()

    private companion object {
        const val KEY_MOBILE_DATA = "mobile_data_enabled"
    }
}
