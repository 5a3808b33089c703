package app.core

/**
 * A profile's playback settings: which content plays automatically and the video quality level for
 * downloads, streaming and casting (the same fields the local AppParamsEntity stores).
 */
data class AppParam(
    val profileId: String,
    val automaticPlayVideos: Boolean?,
    val automaticPlayTrailers: Boolean?,
    val automaticPlayNext: Boolean?,
    val videoQualityDownloadLevel: Int?,
    val videoQualityStreamLevel: Int?,
    val videoQualityCastingLevel: Int?
)
