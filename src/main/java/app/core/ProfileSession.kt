package app.core

import android.os.SystemClock

/**
 * The viewing session of the signed-in profile: it ends when the app goes to the background, and
 * a return after more than the account's inactivity interval (seconds, fetched at start) asks who
 * is watching again.
 */
class ProfileSession(private val preferences: AppPreferences) {

    /** Elapsed-realtime millis of the last stop; null while the app has not been stopped. */
    private var stoppedAt: Long? = null

    fun stopSession() {
        stoppedAt = SystemClock.elapsedRealtime()
    }

    /** True once after a stop that outlasted the inactivity interval, for a signed-in user. */
    suspend fun isProfilePickRequired(): Boolean {
        val stopped = stoppedAt ?: return false
        stoppedAt = null
        val interval = preferences.inactivityInterval ?: return false
        if (preferences.isLoggedOut() == true) return false
        return SystemClock.elapsedRealtime() - stopped > interval * 1000L
    }
}
