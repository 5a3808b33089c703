/*
 * Holds the required string "deviceUid" returned in the JSON reply.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeviceUidGenerateResponse(
  @Json(name = "deviceUid") public val deviceUid: String,
)
