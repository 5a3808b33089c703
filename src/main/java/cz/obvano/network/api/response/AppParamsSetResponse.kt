/*
 * Carries only the "updatedAt" string, exposed as lastUpdate and allowed to be null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsSetResponse(
    @Json(name = "updatedAt")
    val lastUpdate: String?
)
