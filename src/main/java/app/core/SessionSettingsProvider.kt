package app.core

import kotlin.time.Duration

/** Session settings from one source; a null value means this source does not set it. */
interface SessionSettingsProvider {
    val sessionEnabled: Boolean?

    val sessionRestartTimeout: Duration?

    val samplingRate: Double?

    /** Fetches the settings anew where the source is remote. */
    suspend fun updateSettings(): Unit
}
