/*
 * Adapts an InputStream to ResponseSource by reading directly into the tail segment of an okio
 * Buffer, which the file-level suppression lets it reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.core

import okio.Buffer
import okio.SegmentPool

import java.io.IOException
import java.io.InputStream
import kotlin.math.min
import okio.Timeout

class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout
) : ResponseSource {

    override fun timeout(): Timeout = timeout

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

        try {
            timeout.throwIfReached()
            val segment = sink.writableSegment(1)
            // A segment holds 8192 bytes, so with limit 8000 only 192 remain and a 1000-byte
            // request reads at most 192 bytes.
            val spaceLeft = 8192 - segment.limit
            val toRead = min(byteCount, spaceLeft.toLong()).toInt()
            val read = input.read(segment.data, segment.limit, toRead)

            if (read == -1) {
                // A segment left empty is popped and recycled so the sink keeps no empty tail.
                if (segment.pos == segment.limit) {
                    sink.head = segment.pop()
                    SegmentPool.recycle(segment)
                }
                return -1L
            }

            segment.limit += read
            sink.size += read.toLong()
            return read.toLong()
        } catch (error: AssertionError) {
            // Only errors that shouldWrapAsIoException accepts are rethrown as IOExceptions.
            if (FlowUtils.shouldWrapAsIoException(error)) throw IOException(error)
            throw error
        }
    }

    override fun close() {
        input.close()
    }

    override fun toString(): String = "source(" + input + ')'
}
