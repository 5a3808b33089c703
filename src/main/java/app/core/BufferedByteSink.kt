/*
 * Batches writes to a RawOutput in an okio Buffer: each write method fails if closed is set,
 * appends to buffer, then calls emitCompleteSegments, so only fully filled segments reach the sink
 * and a partial tail stays buffered. flush pushes the remaining bytes and then flushes the sink.
 * close pushes the remaining bytes, closes the sink and marks the object closed even when either
 * step throws.
 */
package app.core

import java.nio.ByteBuffer
import okio.Buffer
import okio.ByteString

class BufferedByteSink(
    @JvmField val sink: RawOutput,
) : BufferedOutput {
    @JvmField val buffer = Buffer()
    /**
     * Set only by close; once true, every write, flush and emitCompleteSegments call fails with
     * IllegalStateException, and a second close returns at once.
     */
    @JvmField var closed = false

    override fun buffer2() = buffer

    override fun writeStringRange(startIndex: Int, endIndex: Int, string: String): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeStringRange(startIndex, endIndex, string)
        emitCompleteSegments()
        return this
    }

    /**
     * completeSegmentByteCount leaves out a partly filled tail segment. With okio's 8192-byte
     * segments, a buffer holding 10000 bytes sends 8192 and keeps 1808 for later writes; an empty
     * buffer, or one holding only a partial segment, sends nothing.
     */
    fun emitCompleteSegments(): BufferedOutput {
        check(!closed) { "closed" }
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write2(buffer, byteCount)
        return this
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Unlike emitCompleteSegments, this also sends the partial tail, so the sink has every
        // written byte before its own flush.
        if (buffer.size > 0L) {
            sink.write2(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun close() {
        if (closed) return

        // Keeps the first failure. The sink is still closed after a failed final write, and that
        // write's error, not the close error, is the one rethrown.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0L) {
                sink.write2(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set before rethrowing, so later calls do not retry a failed close.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): OutputTimeout = sink.timeout()

    override fun isOpen(): Boolean = !closed

    override fun toString() = "buffer($sink)"

    // Each write checks that the sink is open, writes to the buffer, then emits complete segments.

    override fun write2(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write2(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeByteString(byteString: ByteString): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeByteString(byteString)
        return emitCompleteSegments()
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun writeByte(value: Int): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeByte(value)
        return emitCompleteSegments()
    }

    override fun writeShort(value: Int): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeShort(value)
        return emitCompleteSegments()
    }

    override fun writeInt(value: Int): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeInt(value)
        return emitCompleteSegments()
    }

    override fun writeLong(value: Long): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeLong(value)
        return emitCompleteSegments()
    }

    override fun writeDecimalLong(value: Long): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(value)
        return emitCompleteSegments()
    }

    override fun write(offset: Int, source: ByteArray, byteCount: Int): BufferedOutput {
        check(!closed) { "closed" }
        buffer.write(offset, source, byteCount)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String): BufferedOutput {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferedOutput {
        check(!closed) { "closed" }
        buffer.write(0, source, source.size)
        return emitCompleteSegments()
    }
}
