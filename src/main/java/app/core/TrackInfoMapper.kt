/*
 * Copies a media format's container MIME type, size, codecs and bitrate into a new TrackInfo
 * builder and derives an id from them.
 */
package app.core

import androidx.media3.common.Format

object TrackInfoMapper : Function1<Format, TrackInfo.Builder> {
    override fun invoke(trackFormat: Format): TrackInfo.Builder {
        val trackInfo = TrackInfo.Builder()
        trackInfo.mimeType = trackFormat.containerMimeType
        trackInfo.width = trackFormat.width
        trackInfo.height = trackFormat.height
        trackInfo.codecs = trackFormat.codecs
        trackInfo.bitrate = trackFormat.bitrate
        // For example, 1920, 1080, video/mp4, avc1 and 5000000 give the id
        // 1920_1080_video/mp4_avc1_5000000. A null field appears as "null".
        trackInfo.id =
            "${trackInfo.width}" + "_${trackInfo.height}" + "_${trackInfo.mimeType}" + "_${trackInfo.codecs}" + "_${trackInfo.bitrate}"
        return trackInfo
    }
}
