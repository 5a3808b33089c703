/*
 * Describes one rating event as an immutable value that Moshi turns into a JSON object, with each
 * property bound to a snake_case key by its Json annotation. Because generateAdapter is true,
 * Moshi uses the generated SendRatingItemJsonAdapter for this class.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only clientId and gaSessionId accept null. Every other property must be present and non-null
 * when reading, or the adapter throws.
 */
@JsonClass(generateAdapter = true)
data class SendRatingItem(
    @Json(name = "event_timestamp") val eventTimestamp: Long,
    @Json(name = "event_name") val eventName: String,
    @Json(name = "client_id") val clientId: String?,
    @Json(name = "ga_session_id") val gaSessionId: String?,
    @Json(name = "logged_in") val loggedIn: Boolean,
    @Json(name = "prima_user_id") val primaUserId: String,
    @Json(name = "prima_profile_id") val primaProfileId: String,
    @Json(name = "account_type") val accountType: String,
    @Json(name = "device_id") val deviceId: String,
    @Json(name = "screen_name") val screeName: String,
    @Json(name = "screen_path") val screenPath: String,
    @Json(name = "screen_type") val screenType: String,
    @Json(name = "screen_layout") val screenLayout: String,
    @Json(name = "overlay_id") val overlayId: Long,
    @Json(name = "overlay_name") val overlayName: String,
    @Json(name = "overlay_type") val overlayType: String,
    @Json(name = "feedback_id") val feedbackId: Long,
    @Json(name = "feedback_stars") val feedbackStars: Int,
    @Json(name = "consent") val consent: String,
)
