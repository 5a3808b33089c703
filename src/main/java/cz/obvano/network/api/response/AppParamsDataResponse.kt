/*
 * Holds one profile's playback and video-quality settings plus an optional review. profileId is
 * the only field the JSON must supply; every other value may be missing or null.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsDataResponse(
    @Json(name = "profileId") val profileId: String,
    @Json(name = "automaticPlayVideos") val automaticPlayVideos: Boolean?,
    @Json(name = "automaticPlayTrailers") val automaticPlayTrailers: Boolean?,
    @Json(name = "automaticPlayNext") val automaticPlayNext: Boolean?,
    @Json(name = "videoQualityDownloadLevel") val videoQualityDownloadLevel: Int?,
    @Json(name = "videoQualityStreamLevel") val videoQualityStreamLevel: Int?,
    @Json(name = "videoQualityCastingLevel") val videoQualityCastingLevel: Int?,
    @Json(name = "review") val review: AppParamsReviewResponse?
)
