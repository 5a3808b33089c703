package app.core

import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.nielsen.NielsenCollector

/**
 * Reports the content's playhead to the Nielsen session once a second (live: the wall clock in
 * seconds, on demand: the content position in seconds) for as long as the collector still plays
 * this provider in this fragment with a session open and outside an ad break.
 */
class NielsenPositionTask(
    private val collector: NielsenCollector,
    private val fragment: OttPlayerFragment,
    private val provider: MediaProvider,
) : () -> kotlin.Unit {

    override fun invoke() {
        val session = collector.sdkSession ?: return
        if (collector.fragment !== fragment || collector.fragment?.mediaProvider?.let { MediaProviders.unwrapProvider(it) } !== provider) return
        if (!collector.inAdBreak && !fragment.playerView.isAdShowing) {
            val seconds = if (provider.isLive()) System.currentTimeMillis() / 1000 else fragment.contentPosition / 1000
            session.setPlayheadPosition(seconds)
        }
        DelayedExecutor.schedule(1000L, this)
    }
}
