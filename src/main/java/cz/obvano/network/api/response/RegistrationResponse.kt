/*
 * Holds the tokens returned after registration: access and refresh tokens, the token type, the
 * access-token expiry kept as a string, and an insecure flag. Every property is required.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationResponse(
    @Json(name = "accessToken")
    val accessToken: String,
    @Json(name = "refreshToken")
    val refreshToken: String,
    @Json(name = "tokenType")
    val tokenType: String,
    @Json(name = "accessTokenExpiresAt")
    val accessTokenExpiresAt: String,
    @Json(name = "insecure")
    val insecure: Boolean
)
