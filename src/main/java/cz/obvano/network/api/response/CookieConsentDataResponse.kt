/*
 * Holds two nullable strings with no defaults, read from JSON keys of the same names.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CookieConsentDataResponse(
  @Json(name = "tcString")
  val tcString: String?,
  @Json(name = "consents")
  val consents: String?
)
