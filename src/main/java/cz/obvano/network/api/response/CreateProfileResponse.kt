/*
 * Maps JSON key user_profile_id to the required newProfileId string.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProfileResponse(
  @Json(name = "user_profile_id")
  val newProfileId: String
)
