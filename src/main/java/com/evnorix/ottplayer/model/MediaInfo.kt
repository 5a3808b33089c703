package com.evnorix.ottplayer.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * What the player shows and reports about the media being played. totalDuration is in
 * milliseconds; productCategory is the numeric category code (0 unknown).
 */
@Parcelize
data class MediaInfo(
    val id: String,
    val externalId: String? = null,
    val originalTitle: String? = null,
    val localTitle: String? = null,
    val episodeTitle: String? = null,
    val totalDuration: Long? = null,
    val isLiveStream: Boolean? = null,
    val productCategory: Int = 0,
    val seriesTitle: String? = null,
    val image: Bitmap? = null,
    val ageLimit: Int? = null,
    val premiereDate: Date? = null,
    val annotation: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val liveChannelNumber: Int? = null,
    val extraText: String? = null,
) : Parcelable {
    /** A live channel's info: its name as the title, the episode line as the subtitle. */
    constructor(id: String, title: String?, subtitle: String?, duration: Long?, isLive: Boolean) :
        this(id, localTitle = title, episodeTitle = subtitle, totalDuration = duration, isLiveStream = isLive)

    /** The media's length in ms, as the offline save task reads it. */
    val duration: Long? get() = totalDuration

    /** The id its download requests carry. */
    val contentId: String get() = id

    /** The video type the Mux collector reports (MediaHelpers.getVideoTypeName); 0, the default, is none. */
    val type: Int? get() = productCategory.takeIf { it != 0 }

    /** The picture the next-play prompt shows. */
    val thumbnail: Bitmap? get() = image
}
