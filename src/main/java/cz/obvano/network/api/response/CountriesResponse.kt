/*
 * Holds one required, non-null label string from JSON key label.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountriesResponse(
  @Json(name = "label")
  val label: String,
)
