package app.core

import com.evnorix.ottplayer.offline.model.stream.AudioStream

/** The audio streams a media offers, in the order they are queued. */
class StreamQueue(val streams: List<AudioStream>)
