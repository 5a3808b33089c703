/*
 * Request body asking for count items, with an optional scenario and a required filter. The other
 * four fields carry fixed defaults, including an expertSettings JSON string that limits returned
 * interaction types to viewPortion and purchase.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecombeeItemsToXRequest(
  @Json(name = "count")
  val count: Int,
  @Json(name = "scenario")
  val scenario: String?,
  @Json(name = "cascadeCreate")
  val cascadeCreate: Boolean = true,
  @Json(name = "returnProperties")
  val returnProperties: Boolean = true,
  @Json(name = "includedProperties")
  val includedProperties: String = "xFrontendMetadata",
  @Json(name = "expertSettings")
  val expertSettings: String = "{\"returnedInteractionTypes\":[\"viewPortion\",\"purchase\"]}",
  @Json(name = "filter")
  val filter: String
)
