/*
 * Carries the optional "deleted" flag, which is null when the JSON omits it.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeleteSlotResponse(
  @Json(name = "deleted") public val deleted: Boolean? = null,
)
