/*
 * A named task whose timeout resets one HTTP/2 stream with CANCEL and drops it from the
 * connection's stream map.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection

class StreamCancelTimeout(
    name: String,
    val connection: Http2Connection,
    val streamId: Int,
    val responseHeaders: List<Header>,
    inFinished: Boolean
) : NamedTask(name, true) {

    // Pushed headers are always refused, so the stream is reset
    override fun onTimeout(): Long {
        return try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            // The stream map is shared by the connection, so removal happens while holding the
            // connection's lock.
            synchronized(connection) {
                connection.streams.remove(streamId)
            }
            -1L
        } catch (e: IOException) {
            -1L
        }
    }
}
