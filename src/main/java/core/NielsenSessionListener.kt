package core

import app.core.AdEventListener
import app.core.AdInfo
import com.evnorix.ottplayer.nielsen.NielsenCollector

/**
 * The Nielsen collector's ad events: a started ad loads its metadata into the session, a
 * completed or skipped one stops the ad's measurement so the content's can go on.
 */
class NielsenSessionListener(private val collector: NielsenCollector) : AdEventListener {

    override fun onAdEvent(adType: AdInfo.AdType, progress: Int) {
    }

    override fun onProgress(eventType: AdEventListener.AdEventType, ad: AdInfo) {
        val session = collector.sdkSession ?: return
        when (eventType) {
            AdEventListener.AdEventType.STARTED -> session.setContentMetadata(collector.buildAdParams(ad))
            AdEventListener.AdEventType.COMPLETED,
            AdEventListener.AdEventType.SKIPPED -> session.stop()
            AdEventListener.AdEventType.CLICKED -> Unit
        }
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }
}
