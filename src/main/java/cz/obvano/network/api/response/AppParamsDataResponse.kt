package cz.obvano.network.api.response

import app.core.er3
import app.core.xq3

/**
 * Only profileId is required; a review can also appear on AppParamsDataBodyResponse.
 */
@er3(generateAdapter = true)
data class AppParamsDataResponse(
    @xq3(name = "profileId") val profileId: String,
    @xq3(name = "automaticPlayVideos") val automaticPlayVideos: Boolean?,
    @xq3(name = "automaticPlayTrailers") val automaticPlayTrailers: Boolean?,
    @xq3(name = "automaticPlayNext") val automaticPlayNext: Boolean?,
    @xq3(name = "videoQualityDownloadLevel") val videoQualityDownloadLevel: Int?,
    @xq3(name = "videoQualityStreamLevel") val videoQualityStreamLevel: Int?,
    @xq3(name = "videoQualityCastingLevel") val videoQualityCastingLevel: Int?,
    @xq3(name = "review") val review: AppParamsReviewResponse?
)
