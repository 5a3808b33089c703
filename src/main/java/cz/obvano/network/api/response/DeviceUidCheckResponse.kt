/*
 * Holds the required boolean "status" member of the JSON reply.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeviceUidCheckResponse(
  @Json(name = "status") public val status: Boolean,
)
