/*
 * Holds a token login reply; @Json maps snake_case keys to properties, and only refreshToken may
 * be null or absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import app.core.JsonClassAnnotation

@JsonClassAnnotation(generateAdapter = true)
data class LoginResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "insecure") val insecure: Boolean,
    @Json(name = "scope") val scope: String,
    @Json(name = "user_uuid") val userUUID: String
)
