package app.core

import java.io.IOException

internal class Http2ReaderTask(
    name: String,
    private val connection: MultiplexedConnection,
    private val listener: MultiplexedStream
) : QueueTask(name, true) {

    override fun runOnce(): Long {
        try {
            connection.listener.onStream(listener)
        } catch (e: IOException) {
            NetPlatform.log(4, "Http2Connection.Listener failure for ${connection.connectionName}", e)
            try {
                // A failing listener closes the stream with PROTOCOL_ERROR; any error raised while
                // closing is dropped.
                listener.close(StreamErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
        return -1L
    }
}
