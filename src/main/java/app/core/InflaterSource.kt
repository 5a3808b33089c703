/*
 * Decompresses bytes from a buffered source through an Inflater, writing them straight into the
 * free room of the sink's tail segment. Each pass first lends the inflater the source's head
 * segment (refill), then inflates, then skips from the source only the bytes the inflater actually
 * consumed (releaseInflaterBuffer). This keeps bufferBytesHeldByInflater equal to what is still
 * lent out. Reads loop until some bytes come out, the stream ends, or the source runs out early.
 * Closing ends the inflater and closes the source once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PARAMETER_TYPE")

package app.core

import okio.Buffer
import okio.BufferedSource
import okio.RealBufferedSource
import okio.SegmentPool

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import okio.Timeout

class InflaterSource(
  source: RealBufferedSource,
  private val inflater: Inflater
) : ResponseSource {
  private val source: BufferedSource = source
  private var bufferBytesHeldByInflater = 0
  private var closed: Boolean = false

  override fun timeout(): Timeout = source.timeout()

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

    while (true) {
      check(!closed) { "closed" }
      if (byteCount == 0L) return 0L

      if (byteCount != 0L) {
        try {
          val tail = sink.writableSegment(1)
          // Caps the read at the tail's free room: with limit 8000 and byteCount 1000, toRead is
          // 192.
          val toRead = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
          refill()
          val bytesInflated = inflater.inflate(tail.data, tail.limit, toRead)
          releaseInflaterBuffer()
          if (bytesInflated > 0) {
            tail.limit += bytesInflated
            sink.size += bytesInflated.toLong()
            return bytesInflated.toLong()
          }
          // An empty tail segment goes back to the pool.
          if (tail.pos == tail.limit) {
            sink.head = tail.pop()
            SegmentPool.recycle(tail)
          }
        } catch (e: DataFormatException) {
          throw IOException(e)
        }
      }
      // A finished stream or one that needs a dictionary ends with -1, while an exhausted source
      // at this point means truncated input.
      if (inflater.finished() || inflater.needsDictionary()) return -1
      if (source.exhausted()) throw EOFException("source exhausted prematurely")
    }
  }

  private fun refill() {
    if (!inflater.needsInput()) return
    if (source.exhausted()) return

    val head = source.buffer.head!!
    val byteLimit = head.limit - head.pos
    bufferBytesHeldByInflater = byteLimit
    inflater.setInput(head.data, head.pos, byteLimit)
  }

  private fun releaseInflaterBuffer() {
    if (bufferBytesHeldByInflater == 0) return
    // For example, if 100 bytes were lent and 30 remain, 70 are skipped and 30 stay held.
    val toRelease = bufferBytesHeldByInflater - inflater.remaining
    bufferBytesHeldByInflater -= toRelease
    source.skip(toRelease.toLong())
  }

  override fun close() {
    if (closed) return

    inflater.end()
    closed = true
    source.close()
  }
}
