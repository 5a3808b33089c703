package app.core

import okhttp3.MediaType

/**
 * A request body: its media type, its length and how it is written to a sink.
 */
abstract class ResourceRequest {
    abstract fun getSource(): MediaType?
    abstract fun getDurationMillis(): Long
    abstract fun draw(sink: BufferedSink)
}
