/*
 * Models a report reply whose message and status may each be absent or null, defaulting to null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationReportResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "status") val status: String? = null,
)
