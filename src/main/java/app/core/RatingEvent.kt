package app.core

/**
 * One rating or overlay event for the analytics endpoint, with the fields its request items
 * (SendRatingItem, SendBadRatingItem) carry: the stars of a rating, the text and tags of a bad one. The device fields are filled in by
 * [withDeviceInfo] just before sending.
 */
data class RatingEvent(
    val eventTimestamp: Long,
    val eventName: String,
    val clientId: String?,
    val gaSessionId: String?,
    val loggedIn: Boolean,
    val userId: String,
    val profileId: String,
    val accountType: String,
    val deviceId: String,
    val screenName: String?,
    val screenPath: String?,
    val screenType: String?,
    val screenLayout: String?,
    val overlayId: Long,
    val overlayName: String,
    val overlayType: String,
    val feedbackId: Long,
    val feedbackStars: Int,
    val feedbackText: String,
    val feedbackTags: String,
    val consent: String,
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
