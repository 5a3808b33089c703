/*
 * Reads session settings from the app manifest's meta-data, returning null for each setting whose
 * key is absent.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class FirebaseSessionsConfig(
    context: Context
) : SessionSettingsProvider {

    /**
     * Meta-data is read once at construction; a manifest without meta-data falls back to an empty
     * Bundle, so every getter returns null.
     */
    private val metaData: Bundle = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        ?: Bundle.EMPTY

    /**
     * null means unset, which differs from an explicit false.
     */
    override val sessionEnabled: Boolean?
        get() = if (metaData.containsKey(EnabledKey)) {
            metaData.getBoolean(EnabledKey)
        } else null

    override val sessionRestartTimeout: Duration?
        get() = if (metaData.containsKey(SessionRestartTimeoutKey)) {
            // The value is in whole seconds; for example, 1800 gives a 30-minute timeout.
            metaData.getInt(SessionRestartTimeoutKey).seconds
        } else null

    override val samplingRate: Double?
        get() = if (metaData.containsKey(SessionsSamplingRateKey)) {
            metaData.getDouble(SessionsSamplingRateKey)
        } else null

    // Values come from the manifest, so there is nothing to refresh.
    override suspend fun updateSettings() = Unit

    companion object {
        private const val EnabledKey = "firebase_sessions_enabled"
        private const val SessionRestartTimeoutKey = "firebase_sessions_sessions_restart_timeout"
        private const val SessionsSamplingRateKey = "firebase_sessions_sampling_rate"
    }
}
