/*
 * Callback contract through which ad playback reports lifecycle events, progress values and
 * numeric errors with a message.
 */
package app.core

interface AdEventListener {
    enum class AdEventType {
        STARTED, SKIPPED, COMPLETED, CLICKED
    }

    fun onAdEvent(adType: AdInfo.AdType, progress: Int)
    fun onProgress(eventType: AdEventType, ad: AdInfo)
    fun onError(errorCode: Int, errorMessage: String)
}
