/*
 * Declares four required fields, two strings and two integers, which
 * NotificationGetResponseJsonAdapter reads and writes under the same JSON names.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationGetResponse(
    @Json(name = "profileId")
    val profileId: String,
    @Json(name = "vdmId")
    val vdmId: String,
    @Json(name = "drupalId")
    val drupalId: Int,
    @Json(name = "type")
    val type: Int
)
