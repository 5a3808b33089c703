/*
 * Holds one event record for JSON with Moshi, covering timestamp, name, session, user, device,
 * screen, overlay and feedback fields, each mapped by @Json to a snake_case key.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi codegen build this class's adapter. No property has a
 * default, so each non-null property needs its key in incoming JSON. The property screeName maps
 * to the key screen_name.
 */
@JsonClass(generateAdapter = true)
data class SendBadRatingItem(
    @Json(name = "event_timestamp")
    val eventTimestamp: Long,
    @Json(name = "event_name")
    val eventName: String,
    @Json(name = "client_id")
    val clientId: String?,
    @Json(name = "ga_session_id")
    val gaSessionId: String?,
    @Json(name = "logged_in")
    val loggedIn: Boolean,
    @Json(name = "prima_user_id")
    val primaUserId: String,
    @Json(name = "prima_profile_id")
    val primaProfileId: String,
    @Json(name = "account_type")
    val accountType: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "screen_name")
    val screeName: String,
    @Json(name = "screen_path")
    val screenPath: String,
    @Json(name = "screen_type")
    val screenType: String,
    @Json(name = "screen_layout")
    val screenLayout: String,
    @Json(name = "overlay_id")
    val overlayId: Long,
    @Json(name = "overlay_name")
    val overlayName: String,
    @Json(name = "overlay_type")
    val overlayType: String,
    @Json(name = "feedback_id")
    val feedbackId: Long,
    @Json(name = "feedback_text")
    val feedbackText: String,
    @Json(name = "feedback_tags")
    val feedbackTags: String,
    @Json(name = "consent")
    val consent: String
)
