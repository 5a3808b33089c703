/*
 * Task that removes one stream ID from an HTTP/2 connection's stream map when run, synchronizing
 * on the connection object for the removal. It returns -1 after the single removal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection

class StreamResetTask(
    name: String,
    private val connection: Http2Connection,
    private val streamId: Int,
    private val errorCode: ErrorCode
) : NamedRunnable(name, true) {

    override fun runOnce(): Long {
        synchronized(connection) {
            connection.streams.remove(streamId)
        }
        return -1L;
    }
}
