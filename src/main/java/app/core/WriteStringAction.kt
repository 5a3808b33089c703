/*
 * Writes the stored text as UTF-8 bytes to whichever OutputStream it is invoked with.
 */
package app.core

import java.io.OutputStream

internal class WriteStringAction(private val text: String) :
        Function1<OutputStream, Unit> {
        override fun invoke(stream: OutputStream) {
        stream.write(text.toByteArray())
    }
}
