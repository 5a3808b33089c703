/*
 * Wraps a sink so that an IOException from write, flush or close goes to onError and is not
 * thrown. After the first failure, writes no longer reach the delegate. Flush and close still try
 * the delegate.
 */
package app.core

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

internal class SafeSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {

    private var hasFailed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (!hasFailed) {
            try {
                super.write(source, byteCount)
            } catch (e: IOException) {
                hasFailed = true
                onError(e)
            }
        } else {
            // Once a failure has happened, the bytes are skipped, so the source shrinks by
            // byteCount just as a normal write would shrink it.
            source.skip(byteCount)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
