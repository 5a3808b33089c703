/*
 * Sets the host activity's requested orientation from the system auto-rotate setting:
 * sensor-driven when rotation is on, user portrait otherwise.
 */
package app.core

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.provider.Settings
import com.evnorix.ottplayer.OttPlayerFragment

object OrientationLocker {
    @JvmStatic
    @SuppressLint("SourceLockedOrientationActivity")
    fun applySensorOrientation(fragment: OttPlayerFragment) {
        // Nothing happens when the fragment has no activity.
        fragment.activity?.let {
            // A missing setting reads as 0, so rotation then counts as off.
            val isRotationOn =
                Settings.System.getInt(
                    it.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    0
                ) == 1
            if (isRotationOn) {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }
        }
    }

}
