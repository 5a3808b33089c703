/*
 * Fallback strip content: a required scenario string and a required list of strip items.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripFallbackResponse(
  @Json(name = "scenario") val scenario: String,
  @Json(name = "items") val items: List<StripItemResponse>
)
