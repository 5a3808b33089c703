/*
 * Session payload holding an access token and a refresh token, each a required
 * UserSessionPayloadItemResponse object.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserSessionPayloadResponse(
  @Json(name = "accessToken")
  public val accessToken: UserSessionPayloadItemResponse,
  @Json(name = "refreshToken")
  public val refreshToken: UserSessionPayloadItemResponse,
)
