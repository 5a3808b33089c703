/*
 * Runs as an OkHttp task that cancels one HTTP/2 stream. It sends RST_STREAM with CANCEL for
 * streamID, then removes that stream from the connection's stream map. Suppressing visibility
 * checks gives access to OkHttp's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection

import java.io.IOException

internal class StreamCancelTask internal constructor(
    name: String,
    private val connection: Http2Connection,
    private val streamID: Int,
    private val requestHeaders: List<Header>
): Task(name, true) {

    /**
     * Returning -1 means the task is not rescheduled. An IOException while writing skips the
     * removal from the map.
     */
    override fun runOnce(): Long {
        try {
            connection.writer.rstStream(streamID, ErrorCode.CANCEL)
            // The removal runs while holding the connection's monitor.
            synchronized(connection) {
                connection.streams.remove(streamID)
            }
        } catch (e: IOException) {
        }
        return -1L
    }
}
