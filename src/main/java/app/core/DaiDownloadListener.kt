/*
 * Tracks ad time on the DaiMediaProvider: each COMPLETED progress event adds that ad's duration to
 * elapsedOffset, while other events and errors are ignored.
 */
package app.core

import com.evnorix.ottplayer.providers.DaiMediaProvider

class DaiDownloadListener(private val provider: DaiMediaProvider) : AdEventListener {

    override fun onProgress(event: AdEventListener.AdEventType, adInfo: AdInfo) {
        if (event == AdEventListener.AdEventType.COMPLETED) {
            // Ad completed.
            provider.elapsedOffset += adInfo.duration
        }
    }

    override fun onAdEvent(type: AdInfo.AdType, index: Int) {
    }

    override fun onError(code: Int, message: String) {
    }
}
