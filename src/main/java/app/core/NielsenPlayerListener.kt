/*
 * Turns player lifecycle events into Nielsen SDK calls, keeping all its state in flags on the
 * shared collector. PREPARED resets the flags. The first PLAY after that reports play and content
 * metadata to the SDK session and schedules a position task. PAUSE forwards a pause. END sends end
 * at most once. Later PLAY events only clear inAdBreak, and position, progress and resolution
 * callbacks do nothing.
 */
package app.core

import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.nielsen.NielsenCollector

class NielsenPlayerListener(val collector: NielsenCollector) :
    PlaybackPositionListener {
    override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
        when (event) {
            PlaybackPositionListener.PlayerEvent.PREPARED -> {
                // Clearing all four flags lets the next PLAY count as the first one and allows END
                // to fire again.
                collector.adStarted = false
                collector.inAdBreak = false
                collector.contentStarted = false
                collector.paused = false
            }

            PlaybackPositionListener.PlayerEvent.PLAY -> {
                // adStarted gates the one-time reporting; a PLAY after a pause skips this block
                // and only clears inAdBreak below.
                if (!collector.adStarted) {
                    val sdk = collector.sdkSession
                    if (sdk != null) {
                        val metadata = MetadataRecord()
                        metadata.put("OttPlayer for Android", "channelname")
                        // Reports playback start to the Nielsen SDK and logs the outcome
                        var status = "FAILED"
                        try {
                            // When the record is empty, null is passed instead of its string form.
                            val json = if (metadata.size() > 0) metadata.toString() else null
                            sdk.d.m?.a("play", json)
                            // status stays FAILED if v returns false or anything throws; the
                            // finally block logs it in either case.
                            if (sdk.d.v(json)) status = "SUCCESS"
                        } catch (e: Exception) {
                            sdk.b('E', "Nielsen AppSDK: play API - EXCEPTION : %s ", e.message)
                        } finally {
                            sdk.b('I', "Nielsen AppSDK: play API - %s ", status)
                        }
                    }
                    // Kotlin evaluates these arguments only when sdkSession is non-null.
                    collector.sdkSession?.setContentMetadata(
                        collector.buildContentParams(
                            collector.requireMediaProvider().contentInfo()
                        )
                    )
                    val provider = collector.requireMediaProvider()
                    val fragment = collector.fragment
                    if (fragment != null) {
                        val task = NielsenPositionTask(collector, fragment, provider)
                        // Position reporting starts one second later; without a fragment no task
                        // is scheduled.
                        DelayedExecutor.schedule(1000L, task)
                    }
                    // Set even when sdkSession was null, so a later PLAY does not repeat the play
                    // report.
                    collector.adStarted = true
                }
                collector.inAdBreak = false
            }

            PlaybackPositionListener.PlayerEvent.PAUSE -> {
                // A pause is forwarded only after a first PLAY has been handled.
                if (collector.adStarted) {
                    collector.inAdBreak = true
                    collector.sdkSession?.pause()
                }
            }

            PlaybackPositionListener.PlayerEvent.END -> {
                // END reaches the SDK only after a PLAY, and contentStarted keeps it to once per
                // PREPARED.
                if (!collector.contentStarted && collector.adStarted) {
                    collector.paused = true
                    collector.contentStarted = true
                    collector.sdkSession?.end()
                }
            }

            else -> {}
        }
    }

    /**
     * Position, progress and resolution updates are deliberately ignored here.
     */
    override fun onPositionChanged(positionMs: Long) {}
    override fun onProgressChanged(bufferedMs: Long, totalDurationMs: Long) {}
    override fun onVideoResolutionChanged(resolution: VideoResolution) {}
}
