package cz.obvano.network.api.request

import app.core.er3
import app.core.xq3

/**
 * The JSON key "userId" feeds profileId. itemId and rating have no default and must be present;
 * the rest default to null.
 */
@er3(generateAdapter = true)
data class RatingRequest(
  @xq3(name = "userId")
  val profileId: String?,
  @xq3(name = "itemId")
  val itemId: Int,
  @xq3(name = "timestamp")
  val timestamp: Long? = null,
  @xq3(name = "cascadeCreate")
  val cascadeCreate: Boolean? = null,
  @xq3(name = "recommId")
  val recommId: String? = null,
  @xq3(name = "rating")
  val rating: Int,
  @xq3(name = "additionalData")
  val additionalData: AdditionalDataRequest? = null
)
