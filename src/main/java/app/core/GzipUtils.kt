/*
 * Gzips a byte array in memory. use closes the stream, which writes the gzip trailer before the
 * bytes are read out.
 */
package app.core

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object GzipUtils {
    const val DEFAULT_FLAGS = 0

    fun gzip(bytes: ByteArray): ByteArray {

        val os = ByteArrayOutputStream()
        GZIPOutputStream(os).use {
            it.write(bytes)
            it.flush()
        }

        return os.toByteArray()
    }


}
