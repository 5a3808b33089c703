package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A strip filled by the app itself: the kind (matched against TechnicalDataType.beValue) and an optional scenario.
 */
@JsonClass(generateAdapter = true)
data class StripTechnicalDataSourceResponse(
    @Json(name = "type")
    val type: String?,
    @Json(name = "scenario")
    val scenario: String?,
)
