/*
 * Counts the bytes passed through to the wrapped stream and credits each write both to the request
 * last chosen with setCurrentRequest and to a stream-wide total. Writes feed advance, which
 * reports per-request and total progress once enough bytes accumulate. close() reports every
 * request and notifies once more. The SDK must be initialized before construction, because init
 * reads the progress threshold.
 */
package app.core

import com.facebook.GraphRequest
import java.io.FilterOutputStream
import java.io.IOException

class ProgressOutputStream(
    out: FilterOutputStream,
    val callbacks: GraphRequestList,
    progressMap: HashMap<GraphRequest, RequestProgress>,
    val interval: Long
) : FilterOutputStream(out), RequestTracker {
    var lastReported: Long = 0
    var bytesWritten: Long = 0
    var currentRequest: RequestProgress? = null
    val progressByRequest: Map<GraphRequest, RequestProgress> = progressMap

    val minInterval: Long

    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = if (request != null) progressByRequest[request] else null
    }

    fun advance(delta: Long) {
        val request = currentRequest
        if (request != null) {
            request.progress = request.progress + delta
            // A request reports once it has gained threshold bytes since its last report or has
            // reached maxProgress.
            if (request.progress >= request.lastReported + request.threshold || request.progress >= request.maxProgress) {
                request.reportProgress()
            }
        }
        bytesWritten += delta
        // For example, with minInterval 100 and lastReported 0, listeners fire at 100 bytes, or
        // earlier once bytesWritten reaches interval.
        if (bytesWritten >= lastReported + minInterval || bytesWritten >= interval) {
            notifyListeners()
        }
    }

    override fun close() {
        super.close()
        for (progress in progressByRequest.values) {
            progress.reportProgress()
        }
        notifyListeners()
    }

    fun notifyListeners() {
        // Skips when nothing was written since the last notification; otherwise listeners run
        // directly, or are posted to callbacks.handler when it is set.
        if (bytesWritten > lastReported) {
            for (callback in callbacks.backlog) {
                if (callback is GraphRequestList.FinalBatchListener) {
                    val handler = callbacks.handler
                    if (handler == null) {
                        callback.onFinished()
                    } else {
                        handler.post { callback.onFinished() }
                    }
                }
            }
            lastReported = bytesWritten
        }
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        out.write(buffer)
        advance(buffer.size.toLong())
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        advance(length.toLong())
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        out.write(oneByte)
        advance(1)
    }

    companion object {
        @JvmField
        val UNSET = 0
    }

    init {
        SdkGuard.checkInitialized()
        minInterval = SdkSettings.progressThreshold.get()
    }
}
