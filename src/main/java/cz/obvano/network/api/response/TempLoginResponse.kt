package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A temporary login: the access token only.
 */
@JsonClass(generateAdapter = true)
data class TempLoginResponse(
    @Json(name = "access_token")
    val accessToken: String,
)
