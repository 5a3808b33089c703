package cz.obvano.network.api.request

import app.core.er3
import app.core.xq3

/**
 * expertSettings is sent as a JSON-encoded string, not a nested object. count and filter have no
 * default.
 */
@er3(generateAdapter = true)
data class RecombeeItemsToXRequest(
  @xq3(name = "count")
  val count: Int,
  @xq3(name = "scenario")
  val scenario: String?,
  @xq3(name = "cascadeCreate")
  val cascadeCreate: Boolean = true,
  @xq3(name = "returnProperties")
  val returnProperties: Boolean = true,
  @xq3(name = "includedProperties")
  val includedProperties: String = "xFrontendMetadata",
  @xq3(name = "expertSettings")
  val expertSettings: String = "{\"returnedInteractionTypes\":[\"viewPortion\",\"purchase\"]}",
  @xq3(name = "filter")
  val filter: String
)
