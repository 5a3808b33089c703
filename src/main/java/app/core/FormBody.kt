/*
 * Builds an application/x-www-form-urlencoded request body from name and value lists that are
 * already encoded. writeTo and contentLength share one routine. That routine either streams the
 * pairs into the sink or counts them in a scratch buffer.
 */
package app.core

import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.internal.toImmutableList
import okio.Buffer
import okio.BufferedSink

class FormBody(
    encodedNames: ArrayList<String>,
    encodedValues: ArrayList<String>
) : RequestBody() {
    /**
     * Names and values pair up by index, and each name reads the value at the same position. A
     * values list shorter than the names list throws IndexOutOfBoundsException while writing.
     */
    val encodedNames: List<String> = encodedNames.toImmutableList()
    val encodedValues: List<String> = encodedValues.toImmutableList()

    override fun contentType() = CONTENT_TYPE

    override fun contentLength() = writeOrCountBytes(null, true)

    override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink, false)
    }

    /**
     * Either writes this request to [sink] or measures its content length.
     */
    fun writeOrCountBytes(sink: BufferedSink?, countBytes: Boolean): Long {
        var byteCount = 0L
        val buffer = if (countBytes) Buffer() else sink!!.buffer

        for (i in 0 until encodedNames.size) {
            // For names [a, b] and values [1, 2], this writes a=1&b=2, which is seven bytes.
            if (i > 0) buffer.writeByte('&'.code)
            buffer.writeUtf8(encodedNames[i])
            buffer.writeByte('='.code)
            buffer.writeUtf8(encodedValues[i])
        }

        // Only counting returns a size, and a real write returns 0.
        return if (countBytes) {
            byteCount = buffer.size
            buffer.clear()
            byteCount
        } else {
            0L
        }
    }

    class Builder {
        val charset: Charset? = null
        val names: ArrayList<String> = ArrayList()
        val values: ArrayList<String> = ArrayList()
    }

    companion object {
        @JvmField
        val CONTENT_TYPE: MediaType = "application/x-www-form-urlencoded".toMediaType()
    }
}
