/*
 * Holds one interaction record with an optional type, a fractional portion, a raw timestamp string
 * and a session id, each of which may be absent or null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecombeeItemsToUserInteractionsResponse (
    @Json(name = "type") val type: String?,
    @Json(name = "portion") val portion: Float?,
    @Json(name = "timestamp") val timestamp: String?,
    @Json(name = "sessionId") val sessionId: String?
)
