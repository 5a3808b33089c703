package app.core

/**
 * One rating or overlay event for the analytics endpoint. The device fields are filled in by
 * [withDeviceInfo] just before sending.
 */
data class RatingEvent(
    val eventDateTime: Long,
    val eventCategory: String,
    val eventClientId: String?,
    val eventGaSessionId: String?,
    val isLogged: Boolean,
    val userId: String,
    val accountType: String,
    val subscriptionType: String,
    val installId: String,
    val overlayId: String?,
    val overlayName: String?,
    val overlayType: String?,
    val duration: Long,
    val rating: Int,
    val problems: String,
    val deviceName: String,
    val userTCF: String,
    val sdkVersion: String,
    val sdkVersionAppInfo: String,
    val deviceType: String? = null,
    val osVersion: String? = null,
    val platform: String? = null,
    val appVersion: String? = null,
) {
    companion object {
        fun withDeviceInfo(
            event: RatingEvent,
            deviceType: String?,
            osVersion: String?,
            platform: String?,
            appVersion: String?
        ): RatingEvent = event.copy(
            deviceType = deviceType,
            osVersion = osVersion,
            platform = platform,
            appVersion = appVersion
        )
    }
}
