/*
 * Copies the dataset id, URL and access key from a settings map into private shared preferences.
 * It uses the Facebook SDK's application context and stores each value under the same raw field
 * name it has in the map. It then logs the saved values under the app-events logging behavior.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.SettingsAPIFields
import com.facebook.internal.Logger
import java.util.HashMap

object CloudBridgeSettings {
    private val tag = CloudBridgeSettings::class.java.canonicalName
    private var credentialsLoaded = false

    /**
     * Nothing is written unless all three values are present. A map that lacks any of them, or
     * holds null for one, leaves previously saved values as they were.
     */
    fun saveSettings(data: HashMap<String, Any?>) {
        val preferences = FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.CloudBridgeSavedCredentials",
            Context.MODE_PRIVATE,
        ) ?: return

        val datasetId = data[SettingsAPIFields.DATASETID.key()]
        val url = data[SettingsAPIFields.URL.key()]
        val accessKey = data[SettingsAPIFields.ACCESSKEY.key()]

        if (datasetId != null && url != null && accessKey != null) {
            val editor = preferences.edit()
            // Values are stored with toString(), so a non-string entry is saved as its text form.
            editor.putString(SettingsAPIFields.DATASETID.key(), datasetId.toString())
            editor.putString(SettingsAPIFields.URL.key(), url.toString())
            editor.putString(SettingsAPIFields.ACCESSKEY.key(), accessKey.toString())
            // apply() updates the in-memory preferences at once but writes to disk in the
            // background, so the data may not be on disk when this method returns.
            editor.apply()
            // The access key itself is never written to the log
            Logger.log(
                LoggingBehavior.APP_EVENTS, tag.toString(),
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetId, url, "****",
            )
        }
    }
}

/** The settings field's name in the saved data and preferences (Facebook's raw value). */
private fun SettingsAPIFields.key(): String = rawValue
