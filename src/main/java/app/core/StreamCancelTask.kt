@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection as Stream

import java.io.IOException
import app.core.j32
import app.core.vn7

internal class StreamCancelTask internal constructor(
    name: String,
    private val connection: Stream,
    private val streamID: Int,
    private val requestHeaders: List<Header>
): vn7(name, true) {

    override fun a(): Long {
        try {
            // The stream is removed only after RST_STREAM is written; an IOException leaves it
            // registered.
            connection.writer.rstStream(streamID, j32.CANCEL)
            synchronized(connection) {
                connection.streams.remove(streamID)
            }
        } catch (e: IOException) {
        }
        return -1L
    }
}
