package app.core

import com.facebook.FacebookSdk

/** Whether crash reports may be written: follows the Facebook SDK's automatic app-event logging setting. */
object CrashReportingSettings {
    fun isEnabled(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}
