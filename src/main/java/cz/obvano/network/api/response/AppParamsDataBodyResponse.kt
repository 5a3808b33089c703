package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Both parts are nullable; each appSettings item carries its own profileId.
 */
@er3(generateAdapter = true)
data class AppParamsDataBodyResponse(
    @xq3(name = "appSettings") val appSettings: List<AppParamsDataResponse>?,
    @xq3(name = "review") val review: AppParamsReviewResponse?
)
