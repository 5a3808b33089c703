/*
 * Closeable source that reads response bytes into an okio Buffer.
 */
package app.core

import java.io.Closeable
import okio.Buffer
import okio.Timeout

interface ResponseSource : Closeable {
    fun read(sink: Buffer, byteCount: Long): Long
    fun timeout(): Timeout
    override fun close()
}
