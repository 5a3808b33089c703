/*
 * Models a removal result carrying one required boolean flag, removed.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationRemoveResponse(
    @Json(name = "removed") val removed: Boolean
)
