/*
 * Wraps a ProfileEditConsentData so that it is sent under the single key "cookie_consent_data".
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileEditConsentDataBody(
  @Json(name = "cookie_consent_data")
  val data: ProfileEditConsentData
)
