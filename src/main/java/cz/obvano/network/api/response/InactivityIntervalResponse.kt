/*
 * Maps the JSON name interval onto the required Int property intervalInMinutes.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InactivityIntervalResponse(
    @Json(name = "interval") val intervalInMinutes: Int,
)
