/*
 * Consent record sent inside ProfileEditConsentDataBody, with two optional strings and a required
 * lastUpdate.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileEditConsentData(
  @Json(name = "tcString")
  val tcString: String?,
  @Json(name = "consents")
  val consents: String?,
  @Json(name = "lastUpdate")
  val lastUpdate: String
)
