/*
 * Result of creating a profile: its ULID and the user's UUID, both required in JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserProfileCreateResponse(
  @Json(name = "userProfileUlid")
  public val userProfileUlid: String,
  @Json(name = "userUuid")
  public val userUuid: String,
)
