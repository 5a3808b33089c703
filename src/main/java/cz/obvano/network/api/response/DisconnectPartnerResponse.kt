/*
 * Holds the required boolean "disconnected" member of the JSON reply.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DisconnectPartnerResponse(
  @Json(name = "disconnected") public val disconnected: Boolean,
)
