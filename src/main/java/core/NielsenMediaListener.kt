package core

import app.core.AdInfo
import app.core.VideoAdListener
import com.evnorix.ottplayer.nielsen.NielsenCollector

/** The Nielsen collector's ad positions: the session's playhead follows the ad in whole seconds. */
class NielsenMediaListener(private val collector: NielsenCollector) : VideoAdListener {

    override fun onQuartile(ad: AdInfo, quartile: VideoAdListener.Quartile) {
    }

    override fun onProgress(ad: AdInfo, adPos: Long, totalDuration: Long) {
        collector.sdkSession?.setPlayheadPosition(adPos / 1000)
    }
}
