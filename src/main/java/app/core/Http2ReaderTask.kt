/*
 * Hands a newly received HTTP/2 stream to its connection's listener as a one-shot task on OkHttp's
 * internal task runner; the suppressions allow access to OkHttp's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.io.IOException
import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

internal class Http2ReaderTask(
    name: String,
    private val connection: Http2Connection,
    private val listener: Http2Stream
) : Task(name, true) {

    override fun runOnce(): Long {
        try {
            connection.listener.onStream(listener)
        } catch (e: IOException) {
            // A listener IOException is logged and the stream is closed with PROTOCOL_ERROR; any
            // IOException thrown while closing is swallowed.
            NetPlatform.log(4, "Http2Connection.Listener failure for ${connection.connectionName}", e)
            try {
                listener.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
        // Returning -1 tells the task runner not to schedule this task again.
        return -1L
    }
}
