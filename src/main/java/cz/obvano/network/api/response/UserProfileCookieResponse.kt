/*
 * Consent data from JSON; tcString and consents are both nullable strings under matching keys.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileCookieResponse(
    @Json(name = "tcString") val tcString: String?,
    @Json(name = "consents") val consents: String?,
)
