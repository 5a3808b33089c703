/*
 * JSON body carrying a username and password; both are required and non-null.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginUserRequest(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String
)
