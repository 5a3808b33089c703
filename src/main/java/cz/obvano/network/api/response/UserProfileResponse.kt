/*
 * Profile data as the API returns it. Only id and isMaster are required; every other field may be
 * absent or null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id is read from the JSON key ulid and isMaster from master, so the Kotlin names differ from the
 * wire names for those two.
 */
@JsonClass(generateAdapter = true)
public data class UserProfileResponse(
  @Json(name = "ulid")
  public val id: String,
  @Json(name = "avatarUrl")
  public val avatarUrl: String?,
  @Json(name = "avatarId")
  public val avatarId: String?,
  @Json(name = "name")
  public val name: String?,
  @Json(name = "gender")
  public val gender: String?,
  @Json(name = "birthYear")
  public val birthYear: Int?,
  @Json(name = "master")
  public val isMaster: Boolean,
  @Json(name = "hasPin")
  public val hasPin: Boolean?,
  @Json(name = "ageRating")
  public val ageRating: String?,
  @Json(name = "cookieConsentData")
  public val cookieConsentData: UserProfileCookieResponse?,
)
