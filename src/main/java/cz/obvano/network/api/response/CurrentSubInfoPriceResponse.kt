/*
 * Holds one required amount, read from JSON key amount as a Float.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentSubInfoPriceResponse(
  @Json(name = "amount")
  val amount: Float,
)
