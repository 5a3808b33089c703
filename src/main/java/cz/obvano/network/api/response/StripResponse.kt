/*
 * Models a strip response with required type and showInfoMessage and optional stripData,
 * infoMessage and recombeeScenarioId, each mapped to a JSON key of the same name.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripResponse(
    @Json(name = "type") val type: String,
    @Json(name = "stripData") val stripData: StripDataResponse?,
    @Json(name = "showInfoMessage") val showInfoMessage: Boolean,
    @Json(name = "infoMessage") val infoMessage: String?,
    @Json(name = "recombeeScenarioId") val recombeeScenarioId: String?,
)
