/*
 * Holds three optional fields, each defaulting to null, so any of them may be absent from the
 * JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentActionResponse(
  @Json(name = "profileUlid") val profileUlid: String? = null,
  @Json(name = "liked") val liked: Boolean? = null,
  @Json(name = "videoId") val videoId: String? = null
)
