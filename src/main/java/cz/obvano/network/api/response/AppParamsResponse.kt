/*
 * Top-level parameters response. The JSON key updatedAt maps to lastUpdate, and the customData
 * body is declared non-nullable.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsResponse(
    @Json(name = "updatedAt") val lastUpdate: String?,
    @Json(name = "customData") val customData: AppParamsDataBodyResponse
)
