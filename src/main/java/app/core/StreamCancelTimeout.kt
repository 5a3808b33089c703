@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header as HeaderEntry
import okhttp3.internal.http2.Http2Connection as Http2Session

class StreamCancelTimeout(
    name: String,
    val connection: Http2Session,
    val streamId: Int,
    val responseHeaders: List<HeaderEntry>,
    inFinished: Boolean
) : NamedTask(name, true) {

    // Pushed headers are always refused, so the stream is reset
    override fun onTimeout(): Long {
        return try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            // The stream is removed under the connection lock, and only if the reset frame was
            // written. An IOException skips the removal. Both paths return -1.
            synchronized(connection) {
                connection.streams.remove(streamId)
            }
            -1L
        } catch (e: IOException) {
            -1L
        }
    }
}
