/*
 * Rejects one pushed HTTP/2 stream as a cancelable OkHttp task. An IOException from the skip or
 * the reset write ends the run early, before the push request is removed; both paths return -1, so
 * the runner never reschedules it.
 */
package app.core

import java.io.IOException
import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.ErrorCode
import okio.Buffer

internal class CancelStreamTask(
    name: String,
    private val connection: StreamConnection,
    private val streamId: Int,
    private val source: Buffer,
    private val bytesToSkip: Int,
    @Suppress("UNUSED_PARAMETER") finished: Boolean
) : Task(name, true) {

    // Discards the pushed data, resets the stream and forgets the push request.
    override fun execute(): Long = try {
        source.skip(bytesToSkip.toLong())
        connection.writer.resetStream(streamId, ErrorCode.CANCEL)
        synchronized(connection) { connection.pushRequests.remove(streamId) }
        -1L
    } catch (ignored: IOException) {
        -1L
    }
}
