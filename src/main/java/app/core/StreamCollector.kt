/*
 * Acts as a callback taking a period index, stream key and format. It adds a VideoStream to the
 * shared set whenever the format's sample MIME type is allowed.
 */
package app.core

import androidx.media3.common.Format
import androidx.media3.common.StreamKey

import com.evnorix.ottplayer.offline.model.stream.VideoStream

import java.util.HashSet

class StreamCollector(
    private val allowedMimeTypes: List<String>?,
    private val streams: HashSet<VideoStream>,
) : (Int, StreamKey, Format) -> Unit {
    override fun invoke(periodIndex: Int, key: StreamKey, format: Format) {
        // A null allow-list accepts every format.
        if (allowedMimeTypes == null || allowedMimeTypes.contains(format.sampleMimeType)) {
            streams.add(VideoStream(periodIndex, key, format))
        }
    }
}
