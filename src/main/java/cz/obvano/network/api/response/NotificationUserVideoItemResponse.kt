/*
 * Models one video entry pairing a required string vdmId with a required integer drupalId.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationUserVideoItemResponse(
    @Json(name = "vdmId") val vdmId: String,
    @Json(name = "drupalId") val drupalId: Int,
)
