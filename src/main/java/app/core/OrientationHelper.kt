package app.core

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener

/**
 * Follows the device's physical orientation from the sensor (also while the screen orientation is
 * locked) and tells the observer each time it turns between portrait and landscape.
 */
class OrientationHelper(context: Context, val autoHideCutoutMode: Boolean) {

    fun interface OrientationObserver {
        /** orientation is Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
        fun onOrientationChanged(helper: OrientationHelper, orientation: Int)
    }

    var observer: OrientationObserver? = null

    private var reportedOrientation: Int = Configuration.ORIENTATION_UNDEFINED

    private val sensorListener = object : OrientationEventListener(context) {
        override fun onOrientationChanged(degrees: Int) {
            if (degrees == ORIENTATION_UNKNOWN) return
            // 45° wide dead zones between the quadrants keep a half-tilted device from flapping.
            val orientation = when (degrees) {
                in 0..30, in 150..210, in 330..359 -> Configuration.ORIENTATION_PORTRAIT
                in 60..120, in 240..300 -> Configuration.ORIENTATION_LANDSCAPE
                else -> return
            }
            if (orientation != reportedOrientation) {
                reportedOrientation = orientation
                currentOrientation = orientation
                observer?.onOrientationChanged(this@OrientationHelper, orientation)
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        if (enabled) sensorListener.enable() else sensorListener.disable()
    }

    companion object {
        /** The last orientation the sensor reported, or ORIENTATION_UNDEFINED before any. */
        @JvmStatic
        var currentOrientation: Int = Configuration.ORIENTATION_UNDEFINED
            private set
    }
}
