package app.core

import android.os.Build

/**
 * Where the rating dialog sends its events: [ratingApi] posts them to the rating analytics endpoint
 * (AnalyticsApi through [AuthRemoteSource]); [deviceInfo] fills the device fields of each event.
 */
class RatingRepository(val ratingApi: AuthRemoteSource, val deviceInfo: DeviceInfo) {

    /** The device fields of a rating event. */
    class DeviceInfo(private val appVersion: String?) {
        fun deviceType(): String = "mobile"
        fun appVersion(): String? = appVersion
        fun osVersion(): String = Build.VERSION.RELEASE.orEmpty()
        fun platform(): Platform = Platform.ANDROID
    }

    enum class Platform(val value: String) { ANDROID("android") }
}
