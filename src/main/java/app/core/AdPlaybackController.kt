/*
 * Reports ad events for an OttPlayerView by polling the player every 30 ms and turning position
 * changes into lifecycle and progress callbacks. pollPlayback compares the ad read from the ads
 * manager with the one kept in activeAd, fires COMPLETED and STARTED on transitions, then reports
 * progress and quartiles once playback is seen to advance. skip and click act on activeAd, so they
 * do nothing until a poll has recorded an ad. skip marks its ad in skippedAdKey so polling ignores
 * that ad until another ad shows or the ad ends. Setting stopped ends the polling loop.
 */
package app.core

import android.widget.FrameLayout
import android.view.ViewGroup
import android.webkit.WebView
import app.core.VideoAdListener as AdPlaybackListener
import androidx.browser.customtabs.CustomTabsIntent

class AdPlaybackController(
    val player: OttPlayerView,
    private val adsHost: AdsHost,
    adsContainerView: FrameLayout,
) : AdController {

    var stopped = false
    private var activeAd: AdInfo? = null
    /**
     * Holds breakIndex * 1000 + adIndex of the skipped ad, so break 2, ad 3 gives 2003.
     */
    private var skippedAdKey: Int? = null
    var wasPlayingBeforeClick = false
    private var started = false
    private var firstQuartileReported = false
    private var midpointReported = false
    private var thirdQuartileReported = false
    /**
     * -1 means there is no baseline position yet for start detection.
     */
    private var lastPositionMs: Long = -1L

    override val currentAd: AdInfo?
        get() {
            val exoPlayer = player.player ?: return null
            // The result is null unless the player exists and is playing an ad.
            if (!exoPlayer.isPlayingAd) return null

            val mediaAd = adsHost.adsLoader?.adsManager?.currentAd ?: return null
            // -9223372036854775807 marks an unset duration
            val duration =
                player.player?.duration?.takeIf { it != -9223372036854775807L }
                    ?: (mediaAd.duration * 1000).toLong()

            val adMeta = mediaAd.properties
            return AdInfo(
                id = adMeta.id,
                type = adMeta.type,
                title = adMeta.title,
                description = adMeta.description,
                duration = duration,
                adIndex = adMeta.adIndex,
                skipTimeOffset = adMeta.skipTimeOffset,
                clickUrl = adMeta.clickUrl,
                breakIndex = adMeta.breakIndex,
                breakSize = adMeta.breakSize,
                contentPosition = adMeta.contentPosition
            )
        }

    override val position: Long?
        get() = if (player.isAdShowing) player.player?.currentPosition else null

    override fun skip() {
        val ad = activeAd ?: return
        for (l in player.onAdEventListeners) {
            l.onProgress(AdEventListener.AdEventType.SKIPPED, ad)
        }
        // The key is set before the WebView lookup, so polling suppresses the ad even if the skip
        // script never runs.
        skippedAdKey = ad.breakIndex * 1_000 + ad.adIndex
        val webView = adsContainer.getChildAt(0) as? WebView ?: return
        webView.evaluateJavascript(
            """(function() { document.getElementsByClassName('videoAdUiSkipButton')[0].click(); return true; })();""",
            SkipResultCallback()
        )
    }

    override fun click(customize: CustomTabsIntent.Builder.() -> Unit) {
        val ad = activeAd ?: return
        val url = ad.clickUrl ?: return

        // Iterating a copy lets a listener change the listener list during its callback without
        // disturbing this loop.
        for (l in ArrayList(player.onAdEventListeners.listeners)) {
            l.onProgress(AdEventListener.AdEventType.CLICKED, ad)
        }
        // The prior play state is kept for whoever resumes after the tab, then playback is paused.
        wasPlayingBeforeClick = player.playing
        player.playing = false
        adsHost.adsLoader?.adsManager?.clicked()
        val tabs = CustomTabsIntent.Builder()
        customize(tabs)
        tabs.build().launch(player.context, url)
    }

    private val adsContainer: ViewGroup = adsContainerView

    private val pollRunnable = Runnable { pollPlayback() }

    fun pollPlayback() {
        // Returning here skips the re-post below, which ends the loop.
        if (stopped) return
        run poll@{
            // With ads off or playback paused, nothing is checked, but the next poll is still
            // scheduled.
            if (!player.adsEnabled || !player.playing) return@poll
            val isAdShowing = player.isAdShowing
            // The ad has ended: a skipped ad gets no COMPLETED, but every ad gets onAdEvent, then
            // all state is cleared.
            if (!isAdShowing && activeAd != null) {
                if (skippedAdKey == null) {
                    for (l in player.onAdEventListeners) {
                        l.onProgress(AdEventListener.AdEventType.COMPLETED, activeAd!!)
                    }
                }
                for (l in player.onAdEventListeners) {
                    l.onAdEvent(activeAd!!.type, activeAd!!.breakIndex)
                }
                skippedAdKey = null
                activeAd = null
                return@poll
            }

            val currentAd = currentAd ?: return@poll
            val pos = position ?: return@poll

            // A matching key means the skipped ad is still on screen. A different key ends the
            // skip and clears activeAd, so the skipped ad gets no COMPLETED below.
            if (skippedAdKey != null) {
                val expectedSkipId = currentAd.breakIndex * 1_000 + currentAd.adIndex
                if (expectedSkipId != skippedAdKey) {
                    skippedAdKey = null
                    activeAd = null
                } else if (skippedAdKey == expectedSkipId) {
                    return@poll
                }
            }

            // A new ad id completes the previous ad, starts this one and resets all quartile and
            // start tracking.
            if (currentAd.id != activeAd?.id) {
                activeAd?.let { prev ->
                    for (l in player.onAdEventListeners) {
                        l.onProgress(AdEventListener.AdEventType.COMPLETED, prev)
                    }
                }
                for (l in player.onAdEventListeners) {
                    l.onProgress(AdEventListener.AdEventType.STARTED, currentAd)
                }
                firstQuartileReported = false
                midpointReported = false
                thirdQuartileReported = false
                started = false
                lastPositionMs = -1L
                activeAd = currentAd
            }

            if (!started) {
                // A rewind or a jump of 5 s or more resets the baseline. The first forward poll
                // only sets the baseline and the second sets started, so positions 0 then 30 mark
                // the ad started at 30.
                if (pos <= lastPositionMs || pos - lastPositionMs >= 5_000) {
                    lastPositionMs = -1L
                } else {
                    if (lastPositionMs != -1L) {
                        started = true
                    }
                    lastPositionMs = pos
                }
            } else if (pos <= lastPositionMs) {
                return@poll
            } else {
                for (l in player.onAdPlaybackListeners) {
                    l.onProgress(currentAd, pos, currentAd.duration)
                }
                // For example, 7500 of 30000 ms gives 0.25.
                val progress = pos * 1f / currentAd.duration
                // At most one quartile fires per poll, so a jump past several thresholds reports
                // them in order on later polls.
                when {
                    !firstQuartileReported && progress >= 0.25f -> {
                        for (l in player.onAdPlaybackListeners) {
                            l.onQuartile(currentAd, AdPlaybackListener.Quartile.FIRST_QUARTILE)
                        }
                        firstQuartileReported = true
                    }

                    !midpointReported && progress >= 0.5f -> {
                        for (l in player.onAdPlaybackListeners) {
                            l.onQuartile(currentAd, AdPlaybackListener.Quartile.MIDPOINT)
                        }
                        midpointReported = true
                    }

                    !thirdQuartileReported && progress >= 0.75f -> {
                        for (l in player.onAdPlaybackListeners) {
                            l.onQuartile(currentAd, AdPlaybackListener.Quartile.THIRD_QUARTILE)
                        }
                        thirdQuartileReported = true
                    }
                }
                lastPositionMs = pos
            }
        }

        // Removing before posting keeps only one poll pending, even when pollPlayback is also
        // called directly.
        player.removeCallbacks(pollRunnable)
        player.postDelayed(pollRunnable, 30L)
    }
}
