/*
 * Describes an error body with the keys "result", "error" and "error_message"; every field is
 * nullable and defaults to null when absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthError(
    @Json(name = "result")
    val result: Boolean? = null,
    @Json(name = "error")
    val error: String? = null,
    @Json(name = "error_message")
    val errorMessage: String? = null
)
