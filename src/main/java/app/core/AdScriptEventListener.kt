/*
 * Forwards ad progress to an AdScript collector. Only STARTED and COMPLETED are mapped, to START
 * and COMPLETE, and pushed through the collector's nativeCollector with an ad object built from
 * the ad info. Clicks, skips, errors and ad events push nothing.
 */
package app.core

import com.ralsaro.adscriptapiclient.AdScriptEventEnum
import com.evnorix.ottplayer.adscript.AdScriptCollector

class AdScriptEventListener(val collector: AdScriptCollector) : AdEventListener {

    override fun onError(code: Int, description: String) {
    }

    override fun onAdEvent(type: AdInfo.AdType, duration: Int) {
    }

    override fun onProgress(eventType: AdEventListener.AdEventType, adInfo: AdInfo) {
        // A completed or skipped ad clears hasPlayed before the mapping, so a skip still resets
        // the flag even though it returns without pushing.
        if (eventType == AdEventListener.AdEventType.COMPLETED || eventType == AdEventListener.AdEventType.SKIPPED) {
            collector.hasPlayed = false
        }
        val event = when (eventType) {
            AdEventListener.AdEventType.STARTED -> AdScriptEventEnum.START
            AdEventListener.AdEventType.COMPLETED -> AdScriptEventEnum.COMPLETE
            AdEventListener.AdEventType.CLICKED -> return
            AdEventListener.AdEventType.SKIPPED -> return
        }
        val adScriptObject = AdScriptCollector.createAdObject(collector, adInfo)
        collector.nativeCollector.push(event, adScriptObject)
    }
}
