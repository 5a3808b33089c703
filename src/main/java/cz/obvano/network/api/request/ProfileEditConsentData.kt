package cz.obvano.network.api.request

import app.core.er3
import app.core.xq3

/**
 * Only lastUpdate must be present and non-null. tcString and consents accept both null and
 * absence.
 */
@er3(generateAdapter = true)
data class ProfileEditConsentData(
  @xq3(name = "tcString")
  val tcString: String?,
  @xq3(name = "consents")
  val consents: String?,
  @xq3(name = "lastUpdate")
  val lastUpdate: String
)
