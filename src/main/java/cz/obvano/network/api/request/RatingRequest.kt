/*
 * Rating for one item sent as a JSON body, where profileId travels under the key "userId". itemId
 * and rating are required, and the four other fields default to null when omitted.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingRequest(
  @Json(name = "userId")
  val profileId: String?,
  @Json(name = "itemId")
  val itemId: Int,
  @Json(name = "timestamp")
  val timestamp: Long? = null,
  @Json(name = "cascadeCreate")
  val cascadeCreate: Boolean? = null,
  @Json(name = "recommId")
  val recommId: String? = null,
  @Json(name = "rating")
  val rating: Int,
  @Json(name = "additionalData")
  val additionalData: AdditionalDataRequest? = null
)
