package app.core

import android.content.Context

/** Keeps the device uid the backend issued for this installation. */
class DeviceIdStore(context: Context) {

    private val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)

    fun getDeviceId(): String? = prefs.getString(KEY_DEVICE_UID, null)

    fun setDeviceId(id: String?) {
        prefs.edit().putString(KEY_DEVICE_UID, id).apply()
    }

    private companion object {
        const val KEY_DEVICE_UID = "device_uid"
    }
}
