/*
 * Adapts an OutputStream to okio's Sink: write copies bytes straight from the Buffer's segments
 * into the stream, while flush and close pass through. The suppression gives this file access to
 * okio's internal segment fields and pool.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.core

import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

import java.io.OutputStream

class StreamSink(private val stream: OutputStream, private val timeout: Timeout) : Sink {

    override fun timeout(): Timeout = timeout

    override fun close() {
        stream.close()
    }

    override fun flush() {
        stream.flush()
    }

    override fun toString(): String = "sink($stream)"

    override fun write(source: Buffer, byteCount: Long) {
        // Throws if byteCount is negative or larger than the buffer holds, before any byte is
        // written.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        // Drains the buffer segment by segment, recycling each fully written segment.
        while (remaining > 0) {
            // Checked once per segment, so a timeout can stop a long write between chunks; bytes
            // already written stay written.
            timeout.throwIfReached()

            val segment = source.head!!
            // Example: with 10,000 bytes to write and 8,192 in the head segment, 8,192 go now and
            // the rest come from the next segment.
            val currentSize = minOf(remaining, (segment.limit - segment.pos).toLong()).toInt()

            stream.write(segment.data, segment.pos, currentSize)

            segment.pos += currentSize
            remaining -= currentSize.toLong()
            source.size -= currentSize.toLong()

            if (segment.pos == segment.limit) {
                source.head = segment.pop()
                SegmentPool.recycle(segment)
            }
        }
    }
}
