/*
 * Holds one label as a pair of required strings mapped to the JSON keys type and value.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripAdditionalsLabelResponse(
  @Json(name = "type") val type: String,
  @Json(name = "value") val value: String
)
