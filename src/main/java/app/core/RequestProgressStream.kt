/*
 * An output stream that discards the data but counts the bytes written, crediting them to the
 * request currently set and to a running batch total. A progress object is made on the first write
 * for a request and reused whenever that request is set again.
 */
package app.core

import android.os.Handler
import com.facebook.GraphRequest
import java.io.OutputStream

internal class RequestProgressStream(private val handler: Handler?) : OutputStream(),
    RequestProgressListener {
    private val progressMap: MutableMap<GraphRequest, RequestProgress> = hashMapOf()
    private var currentRequest: GraphRequest? = null
    private var currentProgress: RequestProgress? = null
    private var batchBytes = 0

    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request
        currentProgress = if (request != null) {
            progressMap[request]
        } else {
            null
        }
    }

    fun addProgress(size: Long) {
        // Bytes written while no request is set are not counted anywhere.
        if (currentRequest == null) return
        if (currentProgress == null) {
            val p = RequestProgress(handler, currentRequest!!)
            currentProgress = p
            progressMap[currentRequest!!] = p
        }
        currentProgress?.let { it.progress += size }
        batchBytes += size.toInt()
    }

    override fun write(bytes: ByteArray) {
        addProgress(bytes.size.toLong())
    }

    /**
     * Only the count matters here; the offset and contents are ignored.
     */
    override fun write(bytes: ByteArray, offset: Int, count: Int) {
        addProgress(count.toLong())
    }

    override fun write(oneByte: Int) {
        addProgress(1)
    }
}
