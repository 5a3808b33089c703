/*
 * Per-profile playback settings sent as JSON: three autoplay switches and three video quality
 * levels, for download, streaming and casting, each an Int. Every field is required, since none
 * has a default.
 */
package cz.obvano.network.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsRequestBody(
        @Json(name = "profileId") val profileId: String,
        @Json(name = "automaticPlayVideos") val automaticPlayVideos: Boolean,
        @Json(name = "automaticPlayTrailers") val automaticPlayTrailers: Boolean,
        @Json(name = "automaticPlayNext") val automaticPlayNext: Boolean,
        @Json(name = "videoQualityDownloadLevel") val videoQualityDownloadLevel: Int,
        @Json(name = "videoQualityStreamLevel") val videoQualityStreamLevel: Int,
        @Json(name = "videoQualityCastingLevel") val videoQualityCastingLevel: Int
)
