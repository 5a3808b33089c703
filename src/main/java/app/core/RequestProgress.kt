package app.core

import android.os.Handler
import com.facebook.FacebookSdk
import com.facebook.GraphRequest

/** A stream that counts the bytes of the Graph request being written (Facebook's RequestOutputStream, internal there). */
interface RequestProgressListener {
    fun setCurrentRequest(request: GraphRequest?)
}

/**
 * How much of one Graph request's body has been written (Facebook's RequestProgress): [progress] of
 * [maxProgress] bytes; [reportProgress] tells the request's progress callback, on [callbackHandler] when one
 * is given, once the progress moved since the last report.
 */
class RequestProgress(private val callbackHandler: Handler?, private val request: GraphRequest) {
    val threshold: Long = FacebookSdk.getOnProgressThreshold()
    var progress: Long = 0
    var lastReported: Long = 0
    var maxProgress: Long = 0

    fun reportProgress() {
        if (progress > lastReported) {
            val callback = request.callback
            if (maxProgress > 0 && callback is GraphRequest.OnProgressCallback) {
                val current = progress
                val max = maxProgress
                if (callbackHandler == null) {
                    callback.onProgress(current, max)
                } else {
                    callbackHandler.post { callback.onProgress(current, max) }
                }
                lastReported = progress
            }
        }
    }
}
