/*
 * One session token with its insecure flag and expiry text; all three fields are required in JSON.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserSessionPayloadItemResponse(
  @Json(name = "token")
  public val token: String,
  @Json(name = "insecure")
  public val insecure: Boolean,
  @Json(name = "expiresAt")
  public val expiresAt: String,
)
