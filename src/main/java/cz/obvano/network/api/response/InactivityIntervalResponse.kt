package cz.obvano.network.api.response

import app.core.Json
import app.core.JsonClass

/**
 * The JSON key is "interval", so renaming the property leaves the wire name unchanged.
 */
@JsonClass(generateAdapter = true)
data class InactivityIntervalResponse(
    @Json(name = "interval") val intervalInMinutes: Int,
)
