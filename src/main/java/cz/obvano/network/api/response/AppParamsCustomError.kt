/*
 * Describes an error carried in JSON as an optional identifier and message, both defaulting to
 * null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsCustomError(
    @Json(name = "err_id")
    val errId: String? = null,
    @Json(name = "err_msg")
    val errMsg: String? = null
)
