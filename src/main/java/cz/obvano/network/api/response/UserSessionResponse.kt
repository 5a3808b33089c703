/*
 * Session returned by the API: an optional session id, a required user UUID and the required token
 * payload.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserSessionResponse(
  @Json(name = "sessionId")
  public val sessionId: String?,
  @Json(name = "userUuid")
  public val userUuid: String,
  @Json(name = "payload")
  public val payload: UserSessionPayloadResponse,
)
