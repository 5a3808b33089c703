/*
 * Models a request result carrying one required boolean flag, requested.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRequestResponse(
    @Json(name = "requested") val requested: Boolean
)
