/*
 * Holds process-wide session state in a singleton: a lazily created random UUID session id plus
 * shared sensor, store and flag fields. Once CrashGuard has a report for this class, the getter
 * returns null.
 */
package app.core

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceSession {
    @JvmField
    var sessionId: String? = null

    @JvmStatic
    fun getSessionId(): String? {
        if (CrashGuard.isReported(DeviceSession::class.java)) return null
        return try {
            // A UUID is generated only while the field is null and is then stored, so later calls
            // return the same id.
            sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
        } catch (t: Throwable) {
            CrashGuard.report(DeviceSession::class.java, t)
            null
        }
    }

    var sensorManager: SensorManager? = null
    var dataStore: SessionStore? = null
    @Volatile
    var ready = false
    val helper = SessionHelper()
    val firstRun = AtomicBoolean(true)
    val busy = AtomicBoolean(false)
}
