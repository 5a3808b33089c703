package com.evnorix.ottplayer.model

import android.os.Parcelable
import androidx.media3.common.Format
import kotlinx.parcelize.Parcelize

/**
 * Width and height of a video track in pixels.
 */
@Parcelize
data class VideoResolution(val width: Int, val height: Int) : Parcelable {

    constructor(format: Format) : this(format.width, format.height)

    override fun toString() = "${width}x$height"
}
