/*
 * Holds token details read from JSON, each field under the key in its @Json name; every field is
 * non-null, so the adapter requires each key present and non-null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenInfoResponse(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "expires") val expires: Long,
    @Json(name = "scope") val scope: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "insecure") val insecure: Boolean,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_uuid") val userUuid: String
)
