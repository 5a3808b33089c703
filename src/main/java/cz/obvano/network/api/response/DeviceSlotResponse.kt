/*
 * One device slot with five required string members; the adapter rejects JSON that omits any of
 * them or sets one to null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeviceSlotResponse(
  @Json(name = "id") public val id: String,
  @Json(name = "registeredFrom") public val registeredFrom: String,
  @Json(name = "lastUsed") public val lastUsed: String,
  @Json(name = "type") public val type: String,
  @Json(name = "name") public val name: String,
)
