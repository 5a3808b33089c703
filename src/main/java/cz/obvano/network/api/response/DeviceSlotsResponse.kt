/*
 * Wraps the required list of device slots found under "slots".
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeviceSlotsResponse(
  @Json(name = "slots") public val slots: List<DeviceSlotResponse>,
)
