/*
 * Okio sink that discards everything written to it: write skips the bytes in the source buffer,
 * flush and close do nothing, and there is no timeout.
 */
package app.core

import okio.Buffer
import okio.Sink
import okio.Timeout

internal class NullSink : Sink {
    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun close() {
    }
}
