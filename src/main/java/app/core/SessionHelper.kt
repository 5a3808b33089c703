package app.core

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.facebook.FacebookSdk
import kotlin.math.sqrt

/**
 * Facebook's codeless indexing trigger ([DeviceSession.helper]): an accelerometer listener that tells its
 * [onShakeListener] when the device is shaken; and, for the feature loaders, the app id the sessions belong to.
 */
class SessionHelper : SensorEventListener {

    fun interface OnShakeListener {
        fun onShake()
    }

    var onShakeListener: OnShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0] / SENSOR_GRAVITY_EARTH
        val y = event.values[1] / SENSOR_GRAVITY_EARTH
        val z = event.values[2] / SENSOR_GRAVITY_EARTH
        // A shake is an acceleration well above the gravity the device always feels.
        if (sqrt((x * x + y * y + z * z).toDouble()) > SHAKE_THRESHOLD_GRAVITY) {
            onShakeListener?.onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
        private const val SENSOR_GRAVITY_EARTH = 9.80665f

        /** The Facebook app id the SDK was set up with. */
        @JvmStatic
        fun getSessionId(): String = FacebookSdk.getApplicationId()
    }
}
