package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * The JSON key updatedAt maps to lastUpdate, and customData must be non-null.
 */
@er3(generateAdapter = true)
data class AppParamsResponse(
    @xq3(name = "updatedAt") val lastUpdate: String?,
    @xq3(name = "customData") val customData: AppParamsDataBodyResponse
)
