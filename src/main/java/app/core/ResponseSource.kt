package app.core

import java.io.Closeable

/**
 * Closeable, so callers can release it with use { } after reading.
 */
interface ResponseSource : Closeable {
    fun read(sink: Buffer2, byteCount: Long): Long
    fun timeout(): IoTimeout
    override fun close()
}
