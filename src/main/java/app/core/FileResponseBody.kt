/*
 * Serves a body from cacheFile, opened lazily: b() buffers cacheFile.l(metadata) once and reuses
 * it. close() marks the body closed and hands the opened source and the closeable, if any, to n.a.
 */
package app.core

import java.io.Closeable
import okio.buffer
import app.core.gc3
import app.core.jk5
import app.core.l96
import app.core.n
import app.core.xd2

class FileResponseBody(
    val metadata: jk5,
    val cacheFile: xd2,
    val mediaType: String,
    val closeable: Closeable?
) : gc3() {

    private var source: l96? = null
    private var closed: Boolean = false
    private val sourceMetadata: gc3.a? = null

    override fun a(): gc3.a? = sourceMetadata

    override fun b() = synchronized(this) {
        // Once closed, b() throws IllegalStateException; both methods lock on this.
        check(!closed) { "closed" }
        return@synchronized source ?: cacheFile.l(metadata).buffer().also { source = it }
    }

    override fun close() = synchronized(this) {
        closed = true
        source?.let { n.a(it) }
        closeable?.let { n.a(it) }
    }
}
