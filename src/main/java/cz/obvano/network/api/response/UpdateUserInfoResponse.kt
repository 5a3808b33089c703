/*
 * Optional uuid from JSON, defaulting to null when the key is absent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserInfoResponse(
    @Json(name = "uuid") val uuid: String? = null,
)
