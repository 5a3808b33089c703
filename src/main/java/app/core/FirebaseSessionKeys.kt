/*
 * Builds two key names once, when the object is first used, from the app's current name in Base64
 * with URL_SAFE and NO_WRAP flags, ending in _data and _settings.
 */
package app.core

import android.util.Base64

object FirebaseSessionKeys {
    val settingsKey: String
    val dataKey: String

    init {
        val packageName = AppIdentity.currentName()
        val encodedPackageName = Base64.encodeToString(
            packageName.toByteArray(TextCharsets.DEFAULT),
            10
        )
        val baseKey = "firebase_session_$encodedPackageName"
        dataKey = "${baseKey}_data"
        settingsKey = "${baseKey}_settings"
    }
}
