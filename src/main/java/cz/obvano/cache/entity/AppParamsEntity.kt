/*
 * Holds per-profile playback settings: three autoplay flags and integer quality levels for
 * download, streaming and casting, each one required.
 */
package cz.obvano.cache.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppParamsEntity(
        val profileId: String,
        val automaticPlayVideos: Boolean,
        val automaticPlayTrailers: Boolean,
        val automaticPlayNext: Boolean,
        val videoQualityDownloadLevel : Int,
        val videoQualityStreamLevel: Int,
        val videoQualityCastingLevel: Int
)
