/*
 * Holds an error-style API payload: code, error and hint may be absent or null, while message
 * falls back to an empty string.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse(

        @Json(name = "code")
        val code: String? = null,
        @Json(name = "error")
        val error: String? = null,
        @Json(name = "message")
        val message: String = "",
        @Json(name = "hint")
        val hint: String? = null
)
