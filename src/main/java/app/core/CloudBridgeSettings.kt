package app.core

import android.content.Context
import android.content.SharedPreferences
import com.facebook.FacebookSdk as SdkSettings
import com.facebook.LoggingBehavior as LogBehavior
import com.facebook.appevents.cloudbridge.SettingsAPIFields as CloudBridgeKey
import com.facebook.internal.Logger as EventLogger
import java.util.HashMap

/**
 * Keeps the bridge dataset id, URL and access key in private shared preferences.
 */
object CloudBridgeSettings {
    private val tag = CloudBridgeSettings::class.java.canonicalName
    private var credentialsLoaded = false

    fun saveSettings(data: HashMap<String, Any?>) {
        // If no preferences object comes back, nothing is saved.
        val preferences = SdkSettings.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.CloudBridgeSavedCredentials",
            Context.MODE_PRIVATE,
        ) ?: return

        val datasetId = data[CloudBridgeKey.DATASETID.key()]
        val url = data[CloudBridgeKey.URL.key()]
        val accessKey = data[CloudBridgeKey.ACCESSKEY.key()]

        // All three values must be present. A partial set writes nothing, so stored values stay
        // complete.
        if (datasetId != null && url != null && accessKey != null) {
            val editor = preferences.edit()
            editor.putString(CloudBridgeKey.DATASETID.key(), datasetId.toString())
            editor.putString(CloudBridgeKey.URL.key(), url.toString())
            editor.putString(CloudBridgeKey.ACCESSKEY.key(), accessKey.toString())
            // apply() writes asynchronously, so a read right after may not yet see the new values
            // on disk.
            editor.apply()
            // The access key itself is never written to the log
            EventLogger.instance.log(
                LogBehavior.APP_EVENTS, tag.toString(),
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetId, url, "****",
            )
        }
    }
}

/** The settings field's name in the saved data and preferences (Facebook's raw value). */
private fun CloudBridgeKey.key(): String = rawValue

/** Facebook's logger, reached as EventLogger.instance. */
private val EventLogger.Companion.instance: EventLogger.Companion get() = this
