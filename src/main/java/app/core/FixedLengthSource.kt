package app.core

import java.io.IOException
import okio.Buffer

/**
 * A Source that keeps track of how many bytes have been read and throws an
 * IOException if more bytes than the expected length arrive, or if the source
 * ends before that length is reached.
 */
class FixedLengthSource(
    delegate: ResponseSource,
    private val contentLength: Long,
    private val limited: Boolean,
) : ForwardingSource(delegate) {
    private var bytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var byteCountToRead = byteCount
        
        // Once past the length, read zero bytes so that the overflow check below throws.
        if (bytesRead > contentLength) {
            byteCountToRead = 0L
        } else if (limited) {
            val remainingLength = contentLength - bytesRead
            // In limited mode, reaching the exact length returns end-of-stream without reading
            // further.
            if (remainingLength == 0L) return -1L
            byteCountToRead = minOf(byteCountToRead, remainingLength)
        }
        
        val result = super.read(sink, byteCountToRead)
        if (result != -1L) {
            bytesRead += result
        }
        
        return when {
            bytesRead < contentLength && result == -1L ||
            bytesRead > contentLength -> {
                if (result > 0L && bytesRead > contentLength) {
                    // Trims the excess so sink keeps only bytes up to the limit. For example, with
                    // limit 100 and 105 bytes read, the last 5 bytes are dropped before the
                    // exception.
                    val totalBeforeError = sink.size - (bytesRead - contentLength)
                    val buffer = Buffer().apply { writeAll(sink) }
                    sink.write(buffer, totalBeforeError)
                    buffer.clear()
                }
                throw IOException("expected $contentLength bytes but got $bytesRead")
            }
            else -> result
        }
    }
}
