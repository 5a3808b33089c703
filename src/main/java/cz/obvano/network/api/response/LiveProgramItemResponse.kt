/*
 * Holds one live program entry. The title, the four booleans and the flags, countries and genres
 * lists are non-null, while every other field is nullable, including images and the nested parent.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LiveProgramItemResponse(
    val vdmId: String?,
    val playId: String?,
    val drupalId: Int?,
    val title: String,
    val originalEpisodeTitle: String?,
    val programStartTime: String?,
    val programEndTime: String?,
    val description: String?,
    val isPlayable: Boolean,
    val isVideoAvailable: Boolean,
    val type: String?,
    val simulcast: Boolean,
    val liveRestart: Boolean,
    val flags: List<FlagResponse>,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val countries: List<String>,
    val genres: List<String>,
    val year: Int?,
    val duration: Int?,
    val images: StripImageResponse?,
    val slug: String?,
    val parent: LiveProgramItemParentResponse?
)
