package cz.obvano.network.api.request

import app.core.er3
import app.core.xq3

/**
 * The JSON key is "cookie_consent_data", not the property name data.
 */
@er3(generateAdapter = true)
data class ProfileEditConsentDataBody(
  @xq3(name = "cookie_consent_data")
  val data: ProfileEditConsentData
)
