/*
 * Delegates every read, skip and close to the wrapped stream, while available() reports
 * 1024*1024*1024 (1,073,741,824) bytes until a read returns -1, after which it reports 0.
 */
package app.core

class LimitedInputStream(val wrapped: java.io.InputStream) : java.io.InputStream() {
    var remaining = 1024 * 1024 * 1024 // reported by available() until the end of the stream is reached
    override fun read(): Int { return wrapped.read().also { if (it == -1) remaining = 0 } }
    override fun read(b: ByteArray): Int { return wrapped.read(b).also { if (it == -1) remaining = 0 } }
    override fun read(b: ByteArray, off: Int, len: Int): Int { return wrapped.read(b, off, len).also { if (it == -1) remaining = 0 } }
    override fun available() = remaining
    override fun close() { wrapped.close() }
    /**
     * Skipping never changes remaining, even when it reaches the end.
     */
    override fun skip(n: Long) = wrapped.skip(n)
}
