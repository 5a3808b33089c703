/*
 * Turns player position callbacks into AdScript measurement events. Progress ratios drive the
 * quartile events for non-live playback, absolute position drives START and PROGRESS1, and the END
 * player event triggers completion. Flags on the shared collector limit each event to a single
 * push while they stay set.
 */
package app.core

import com.ralsaro.adscriptapiclient.AdScriptEventEnum
import com.evnorix.ottplayer.adscript.AdScriptCollector
import com.evnorix.ottplayer.model.VideoResolution

class AdScriptListener(private val collector: AdScriptCollector) : PlaybackPositionListener {

    override fun onProgressChanged(position: Long, duration: Long) {
        val fragment = collector.playerFragment
        // Quartiles need an attached fragment and non-live playback, while the start and progress
        // events do not check this.
        if (!(fragment != null && !fragment.playerView.isLive)) {
            return
        }
        val progress = position * 1.0f / duration
        // Only one quartile fires per call, so a jump from 0.1 to 0.8 pushes FIRSTQUARTILE now and
        // pushes MIDPOINT and THIRDQUARTILE on later calls.
        if (!collector.firstQuartileTracked && progress >= 0.25f) {
            collector.adScriptClient.push(AdScriptEventEnum.FIRSTQUARTILE, collector.createDataObject())
            collector.firstQuartileTracked = true
        } else if (!collector.midpointTracked && progress >= 0.5f) {
            collector.adScriptClient.push(AdScriptEventEnum.MIDPOINT, collector.createDataObject())
            collector.midpointTracked = true
        } else if (!collector.thirdQuartileTracked && progress >= 0.75f) {
            collector.adScriptClient.push(AdScriptEventEnum.THIRDQUARTILE, collector.createDataObject())
            collector.thirdQuartileTracked = true
        }
    }

    override fun onPositionChanged(position: Long) {
        if (!collector.startTracked && position > 0L) {
            collector.adScriptClient.push(AdScriptEventEnum.START, collector.createDataObject())
            collector.startTracked = true
        }
        // Both checks are independent, so one update that jumps past 1000 pushes START and
        // PROGRESS1 together.
        if (!collector.progress1Tracked && position > 1000L) {
            collector.adScriptClient.push(AdScriptEventEnum.PROGRESS1, collector.createDataObject())
            collector.progress1Tracked = true
        }
    }

    override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
        if (event == PlaybackPositionListener.PlayerEvent.END) {
            collector.trackEvent(AdScriptEventEnum.COMPLETE, collector.createDataObject())
        }
    }

    override fun onVideoResolutionChanged(resolution: VideoResolution) {}

}
