package app.core

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A sink that wraps [sink] and applies [timeout] to each call on it.
 *
 * Writes are broken up into chunks that end on a segment boundary once 64 KiB or the remaining
 * byte count is reached; the timeout is entered and exited around each chunk.
 */
class AsyncTimeoutSink(timeout: StreamAsyncTimeout, sink: StreamSink) : Sink {
    @JvmField
    val timeout: AsyncTimeout = timeout

    @JvmField
    val sink: Sink

    init {
        this.sink = sink
    }

    override fun timeout(): Timeout = timeout

    override fun write(source: Buffer, byteCount: Long) {
        // Ensures byteCount fits within source.size, so head and each next stay non-null while
        // bytes remain.
        SharedHelpers.checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0L) {
            // Count how many bytes to write. This loop guarantees we split on a segment boundary.
            var toWrite = 0L
            var s: BufferSegment = source.head!!
            // Whole segments are added until 64 KiB is reached: with 8192-byte segments and 100000
            // bytes left, eight segments give 65536; with 10000 left it stops at 10000 inside the
            // second segment. A chunk can pass 64 KiB when a segment straddles it.
            while (toWrite < 65536) {
                toWrite += (s.limit - s.pos).toLong()
                if (toWrite >= remaining) {
                    toWrite = remaining
                    break
                }
                s = s.next!!
            }

            // Emit one write. Only this section is subject to the timeout.
            var throwOnExit = false
            timeout.enter()
            try {
                sink.write(source, toWrite)
                // Set only after a normal return, so the finally block raises a timeout only when
                // no IOException is already being rethrown.
                throwOnExit = true
            } catch (e: IOException) {
                throw if (timeout.exit()) timeout.newTimeoutException(e) else e
            } finally {
                val throwIfTimedOut = timeout.exit()
                if (throwIfTimedOut && throwOnExit) {
                    throw timeout.newTimeoutException(null)
                }
            }

            remaining -= toWrite
        }
    }

    override fun flush() {
        var throwOnExit = false
        timeout.enter()
        try {
            sink.flush()
            throwOnExit = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val throwIfTimedOut = timeout.exit()
            if (throwIfTimedOut && throwOnExit) {
                throw timeout.newTimeoutException(null)
            }
        }
    }

    override fun close() {
        var throwOnExit = false
        timeout.enter()
        try {
            sink.close()
            throwOnExit = true
        } catch (e: IOException) {
            throw if (timeout.exit()) timeout.newTimeoutException(e) else e
        } finally {
            val throwIfTimedOut = timeout.exit()
            if (throwIfTimedOut && throwOnExit) {
                throw timeout.newTimeoutException(null)
            }
        }
    }

    override fun toString(): String = "AsyncTimeout.sink($sink)"
}
