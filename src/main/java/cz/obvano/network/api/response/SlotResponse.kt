/*
 * Holds one slot decoded from JSON; @Json maps the key lastChanged onto lastUsed, the only
 * property that accepts null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
public data class SlotResponse(
  @Json(name = "slotId")
  val slotId: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "registered")
  val registered: String,
  @Json(name = "lastChanged")
  val lastUsed: String?,
  @Json(name = "slotType")
  val slotType: String,
)
