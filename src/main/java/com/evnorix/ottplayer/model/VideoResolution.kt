package com.evnorix.ottplayer.model

import android.os.Parcelable
import androidx.media3.common.Format
import kotlinx.parcelize.Parcelize

/**
 * Width and height of a video track in pixels. Resolutions order by pixel area, so 1280x720
 * comes before 1920x1080.
 */
@Parcelize
data class VideoResolution(val width: Int, val height: Int) : Parcelable, Comparable<VideoResolution> {

    constructor(format: Format) : this(format.width, format.height)

    override fun compareTo(other: VideoResolution) = compareValues(width * height, other.width * other.height)

    override fun toString() = "${width}x$height"
}
