/*
 * Reads the live-restart date extra from an intent, or null if absent.
 */
package app.core

import android.content.Intent
import android.os.Build
import java.io.Serializable

fun getLiveRestartDate(intent: Intent): Serializable? {
    // API 33 and up use the typed overload.
    if (Build.VERSION.SDK_INT >= 33) {
        return intent.getSerializableExtra("OttPlayerFullscreenActivity:EXTRA_LIVE_RESTART_DATE", Serializable::class.java)
    }
    return intent.getSerializableExtra("OttPlayerFullscreenActivity:EXTRA_LIVE_RESTART_DATE")
}
