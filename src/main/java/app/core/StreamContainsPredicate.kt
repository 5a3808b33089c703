/*
 * Builds a test that is true when the queue holds a same-language stream with a higher bitrate.
 */
package app.core

import com.evnorix.ottplayer.offline.model.stream.AudioStream

internal fun StreamContainsPredicate(queue: StreamQueue) = { stream: AudioStream ->
    queue.streams.any { it.language == stream.language && compareValues(it.bitrate, stream.bitrate) > 0 }
}
