/*
 * Three optional image strings read from JSON keys "1x1", "3x5" and "16x9".
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripImageResponse(
  @Json(name = "1x1") val square: String?,
  @Json(name = "3x5") val portrait: String?,
  @Json(name = "16x9") val landscape: String?
)
