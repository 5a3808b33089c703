/*
 * Turns player, ad, navigation and settings callbacks into named analytics events, each built as a
 * Bundle holding an event_name plus shared parameter groups, and hands it to the subclass through
 * dispatchEvent. attach stores the fragment, resolves the CRa media provider and the Prima
 * controller, and registers the private listener objects. reset removes those listeners and clears
 * the references, while MEDIA_PROVIDER_LOADED and MEDIA_CONTROLLER_CHANGED re-point them during a
 * session. The listeners share mutable flags (playbackStarted, adStarted, the one-shot reported
 * flags and lastProgressPercent) that decide which event fires. Content events wait for a first
 * play report, and ad milestones wait for the ad's first progress tick. The parameter builders
 * read the current player and provider on every call and return an empty Bundle when either is
 * missing.
 */
package com.evnorix.ottplayer.prima.collector

import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.core.os.bundleOf
import app.core.AdEventListener
import app.core.AdInfo
import app.core.BooleanCallback
import com.evnorix.ottplayer.prima.collector.ErrorListener
import com.evnorix.ottplayer.prima.collector.FullscreenListener
import app.core.MediaPlayerApi
import app.core.NextPlayListener
import app.core.ParcelHelper
import app.core.PlaybackPositionListener
import app.core.PlayerEventListener
import app.core.VideoAdListener
import app.core.VideoPlayerListener
import app.core.findWrappedProvider
import app.core.minusAssign
import app.core.plus
import app.core.plusAssign
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.CRaMediaProvider
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.prima.controller.NavigationListener
import com.evnorix.ottplayer.prima.controller.PrimaMediaController
import kotlin.math.absoluteValue
import kotlin.math.ceil

abstract class PrimaAnalyticsCollector : AnalyticsCollector {
    protected var player: OttPlayerFragment? = null
    protected var mediaProvider: CRaMediaProvider? = null
    protected var mediaController: PrimaMediaController? = null
    /**
     * Set once video_play or video_simulcast_play has been sent; progress, resume, pause, seek and
     * buffering events stay silent until then.
     */
    protected var playbackStarted: Boolean = false
    protected var adStarted: Boolean = false
    /**
     * Epoch milliseconds as a string, captured on PREPARED and sent as item_playback_id; null
     * until the first PREPARED after a media load.
     */
    protected var preparedTimestamp: String? = null
    /**
     * Last reported progress bucket, always a multiple of 5, used to space video_progress events.
     */
    protected var lastProgressPercent: Int = 0
    /**
     * One-shot flags for the 60 s, 1 s, ad half and ad 1 s milestones; each is set when its event
     * fires and cleared on a media load (the ad pair also when an ad ends).
     */
    private var reported60s: Boolean = false
    private var reported1s: Boolean = false
    private var adHalfReported: Boolean = false
    private var ad1sReported: Boolean = false

    /**
     * The listeners are registered before the controller and provider are resolved, but none of
     * them fires synchronously here; reset is the matching teardown.
     */
    override fun attach(player: OttPlayerFragment) {
        this.player = player
        player.onAdEventListeners += adListener
        player.onPlaybackListeners += playbackListener
        player.onAdPlaybackListeners += adProgressListener
        player.onPlayerEventListeners += mediaListener
        player.playerView.onPlaybackErrorListeners += errorListener
        player.onFullscreenEventListeners += fullscreenListener
        mediaController = player.playerView.mediaController as? PrimaMediaController
        // Uses the fragment's provider directly when it is a CRaMediaProvider, otherwise searches
        // inside it with findWrappedProvider; a null result makes every provider-dependent
        // parameter group come back empty.
        mediaProvider = player.mediaProvider?.let { (it as? CRaMediaProvider) ?: it.findWrappedProvider(CRaMediaProvider::class) }
        mediaProvider?.nextPlay?.listeners?.plusAssign(nextPlayListener)
        mediaController?.dashboardListeners?.plusAssign(screenListener)
        mediaController?.listeners?.plusAssign(qualityListener)
        mediaController?.overlayVisibilityListeners?.plusAssign(controlsListener)
    }

    /** A subclass's own listeners come off here; reset calls it first. */
    open fun detach() {
    }

    /**
     * The references are cleared only after every minusAssign, so each listener is removed from
     * the same object it was added to. The gating flags are left untouched here and are cleared
     * only by MEDIA_PROVIDER_LOADED.
     */
    override fun reset() {
        detach()
        player?.onAdEventListeners?.minusAssign(adListener)
        player?.onPlaybackListeners?.minusAssign(playbackListener)
        player?.onAdPlaybackListeners?.minusAssign(adProgressListener)
        player?.onPlayerEventListeners?.minusAssign(mediaListener)
        player?.playerView?.onPlaybackErrorListeners?.minusAssign(errorListener)
        player?.onFullscreenEventListeners?.minusAssign(fullscreenListener)
        mediaProvider?.nextPlay?.listeners?.minusAssign(nextPlayListener)
        mediaController?.dashboardListeners?.minusAssign(screenListener)
        mediaController?.listeners?.minusAssign(qualityListener)
        mediaController?.overlayVisibilityListeners?.minusAssign(controlsListener)
        // With player null, commonParams, itemParams and offsetParams all return an empty Bundle
        // from this point on.
        player = null
        mediaProvider = null
        mediaController = null
    }

    /**
     * Final and empty, so a subclass cannot hook release; cleanup runs through reset and detach.
     */
    final override fun release() {

    }

    /**
     * Final no-op: view tracking plays no part in this collector.
     */
    final override fun trackView(player: MediaPlayerApi, videoSurfaceView: View, trackPlayHistoryOverride: Boolean) {
    }

    /**
     * Receives the fully merged event bundle; sending it anywhere is left to the subclass.
     */
    abstract fun dispatchEvent(params: Bundle)

    /**
     * Returns an empty Bundle unless both player and mediaProvider are set. player_quality is the
     * height with a "p" suffix, e.g. 720 becomes "720p", or null when no resolution is known.
     * video_played_time is watchDuration in whole seconds, e.g. 61500 ms gives 61. logged_in is
     * true whenever alternateId is non-null.
     */
    protected open fun commonParams() = player?.let { player ->
        mediaProvider?.let { mediaProvider ->
            bundleOf(
                Pair("player_instance_id", "???"),
                Pair("item_playback_id", preparedTimestamp),
                Pair("player_version", "1.30.10"),
                Pair("player_quality", player.playerView.getCurrentVideoResolution()?.let { "${it.height}p" }),
                Pair("item_variant", mediaProvider.metadata?.playerData?.measuringData?.admittance),
                Pair("account_type", "???"),
                Pair("item_id", "???"),
                Pair("logged_in", mediaProvider.alternateId != null),
                Pair("prima_user_id", "???"),
                Pair("prima_profile_id", "???"),
                Pair("player_type", "player"),
                Pair("video_played_time", player.playerView.watchDuration / 1000),
            )
        }
    } ?: Bundle()

    /**
     * Times are whole seconds sent as strings, e.g. 95400 ms gives "95". video_percent is position
     * over duration, truncated: 45000 of 180000 gives "25". item_category is the category enum
     * name in lower case, and item_category3 is the season number as text or null.
     */
    protected open fun itemParams() = player?.let { player ->
        mediaProvider?.let { mediaProvider ->
            bundleOf(
                Pair("item_name", mediaProvider.getMediaInfo().localTitle),
                Pair("item_brand", mediaProvider.metadata?.productData?.seriesTitle),
                Pair("item_category", mediaProvider.metadata?.productData?.productCategory?.name?.lowercase()),
                Pair("item_category2", "???"),
                Pair("item_category3", mediaProvider.getMediaInfo().seasonNumber?.toString()),
                Pair("video_duration", (player.contentDuration / 1000).toString()),
                Pair("video_current_time", (player.contentPosition / 1000).toString()),
                Pair("video_percent", (player.contentPosition * 100f / player.contentDuration).toInt().toString()),
                Pair("play_source", "???"),
                Pair("price", "???"),
                Pair("transaction_id", mediaProvider.metadata?.playerData?.measuringData?.tvodTransactionId),
            )
        }
    } ?: Bundle()

    /**
     * Empty for a player that is not time-shifted, and also when no player is attached.
     */
    protected open fun offsetParams() = player?.let { player ->
        if (player.isTimeShifted) {
            // The offset is content position in minutes, rounded up: 90000 ms is 1.5 minutes,
            // which gives 2, and 60000 ms gives exactly 1.
            bundleOf(
                Pair("video_position_offset", ceil(player.contentPosition / 60000f).toInt()),
                Pair("channel", "???"),
            )
        } else Bundle(0)
    } ?: Bundle()

    /**
     * The when over AdType is exhaustive, so adding a type means adding a branch. ad_position is
     * null without adsManager.
     */
    private fun adParams(ad: AdInfo) = player?.let { player ->
        mediaProvider?.let { mediaProvider ->
            bundleOf(
                Pair("ad_id", ad.id),
                Pair("ad_name", ad.title),
                Pair("ad_type", "video"),
                Pair("ad_adtype", when (ad.type) {
                    // ad_adtype is the lower-case name of the ad's break type; ad_length is the ad
                    // duration in whole seconds, e.g. 15000 ms gives "15".
                    AdInfo.AdType.PREROLL -> "preroll"
                    AdInfo.AdType.MIDROLL -> "midroll"
                    AdInfo.AdType.POSTROLL -> "postroll"
                }),
                Pair("ad_kind", "???"),
                Pair("ad_position", player.adsManager?.position?.let { (it / 1000).toString() }),
                Pair("ad_length", (ad.duration / 1000).toString()),
            )
        }
    } ?: Bundle()

    /**
     * Drives the content events: first play, progress buckets, transport actions and the 1 s / 60
     * s milestones.
     */
    private val playbackListener = object : PlaybackPositionListener {
        // Until playbackStarted is set, only the first tick with a non-seekable player and a
        // positive position does anything; after that, ticks only feed the 5 percent progress
        // check.
        override fun onProgressChanged(position: Long, duration: Long) {
            player?.let { player ->
                mediaProvider?.let { mediaProvider ->
                    if (playbackStarted) {
                        // Progress is reported in steps of 5 percent.
                        val newValue = (position * 100f / duration).toInt() / 5 * 5
                        // Worked example: at 37 s of 100 s the percent is 37, which floors to 35;
                        // if lastProgressPercent is 30, the difference of 5 fires the event and
                        // stores 35. The check uses an absolute value, so a jump backwards of a
                        // bucket or more also fires.
                        if ((newValue - lastProgressPercent).absoluteValue >= 5) {
                            dispatchEvent(eventBundle("video_progress") + commonParams() + itemParams())
                            lastProgressPercent = (position * 100f / duration).toInt() / 5 * 5
                        }
                    }
                    else if (!player.isSeekable && position > 0) {
                        // The start-over / continue choice is made only when the metadata's saved
                        // duration is at least 10 s; missing metadata counts as 0, so neither
                        // event is sent.
                        if ((mediaProvider.metadata?.playerData?.position?.durationMs ?: 0) >= 10000) {
                            // A first position under 10 s counts as starting over. Otherwise
                            // playback continues, and the bucket is seeded from the resume point,
                            // e.g. 42 percent stores 40, so the next progress event is measured
                            // from there rather than from 0.
                            if (position < 10000) {
                                dispatchEvent(eventBundle("video_start_over") + commonParams() + itemParams())
                            } else {
                                dispatchEvent(eventBundle("video_continue_playback") + commonParams() + itemParams())
                                lastProgressPercent = (position * 100f / duration).toInt() / 5 * 5
                            }
                        }
                        // Only an explicit true marks a live stream; null falls through to the
                        // ordinary video_play. The simulcast event also carries the time-shift
                        // offset.
                        if (mediaProvider.getMediaInfo().isLiveStream == true) {
                            dispatchEvent(eventBundle("video_simulcast_play") + commonParams() + itemParams() + offsetParams())
                        } else {
                            dispatchEvent(eventBundle("video_play") + commonParams() + itemParams())
                        }
                        // Set after the start events, so this branch runs once per loaded media
                        // until MEDIA_PROVIDER_LOADED clears the flag.
                        playbackStarted = true
                    }
                }
            }
        }

        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            player?.let { player ->
                when (event) {
                    PlaybackPositionListener.PlayerEvent.PREPARED -> {
                        // A later PREPARED replaces the value, so every following event carries
                        // the new item_playback_id.
                        preparedTimestamp = System.currentTimeMillis().toString()
                    }
                    // isSeekable decides between the content and ad paths. Content resume needs
                    // playbackStarted, while ad resume needs adStarted and a current ad from
                    // adsManager; without one, nothing is sent.
                    PlaybackPositionListener.PlayerEvent.PLAY -> {
                        // video_resume event triggers every time when user resumes video
                        if (playbackStarted && !player.isSeekable) {
                            dispatchEvent(eventBundle("video_resume") + commonParams() + itemParams())
                        }
                        // video_ads_resume event triggers when a started ad resumes
                        else if (adStarted && player.isSeekable) {
                            player.adsManager?.currentAd?.let { ad ->
                                dispatchEvent(eventBundle("video_ads_resume") + commonParams() + itemParams() + adParams(ad))
                            }
                        }
                    }
                    // Unlike the resume branch, the ad pause path does not check adStarted; it
                    // only needs a seekable player and a current ad.
                    PlaybackPositionListener.PlayerEvent.PAUSE -> {
                        // video_pause triggers every time when user stops content
                        if (playbackStarted && !player.isSeekable) {
                            dispatchEvent(eventBundle("video_pause") + commonParams() + itemParams())
                        }
                        // video_ads_pause triggers every time when user stops ad
                        else if (player.isSeekable) {
                            player.adsManager?.currentAd?.let { ad ->
                                dispatchEvent(eventBundle("video_ads_pause") + commonParams() + itemParams() + adParams(ad))
                            }
                        }
                    }
                    // Seeking attaches offsetParams, which holds values only while the player is
                    // time-shifted.
                    PlaybackPositionListener.PlayerEvent.SEEK -> {
                        if (playbackStarted) {
                            dispatchEvent(eventBundle("video_seeking") + commonParams() + itemParams() + offsetParams())
                        }
                    }
                    // Sent on every END, whether or not playback was reported as started.
                    PlaybackPositionListener.PlayerEvent.END -> {
                        dispatchEvent(eventBundle("video_end") + commonParams() + itemParams())
                    }
                    // Uses the same gate as content pause: started and not seekable.
                    PlaybackPositionListener.PlayerEvent.BUFFERING -> {
                        if (playbackStarted && !player.isSeekable) {
                            dispatchEvent(eventBundle("video_buffering") + commonParams() + itemParams())
                        }
                    }
                    else -> Unit
                }
            }
        }

        override fun onVideoResolutionChanged(format: VideoResolution) = Unit

        // Not gated by playbackStarted. If a single call jumps from 0 to 70000 ms, both milestones
        // fire in that call, 1 s first.
        override fun onPositionChanged(position: Long) {
            if (!reported1s && position >= 1000) {
                dispatchEvent(eventBundle("video_play_1s") + commonParams() + itemParams())
                reported1s = true
            }

            if (!reported60s && position >= 60_000) {
                dispatchEvent(eventBundle("video_play_60s") + commonParams() + itemParams())
                reported60s = true
            }
        }
    }

    private val adListener = object : AdEventListener {
        override fun onAdEvent(event: AdInfo.AdType, position: Int) = Unit

        // Reported only when adsManager has a current ad. The error code and message do not go
        // into the bundle.
        override fun onError(code: Int, message: String) {
            player?.adsManager?.currentAd?.let { ad ->
                dispatchEvent(eventBundle("video_ads_error") + commonParams() + itemParams() + adParams(ad))
            }
        }

        // COMPLETED and SKIPPED both end the ad and clear adStarted and the two ad milestones, so
        // the next ad's first tick sends video_ads_play again. CLICKED leaves that state as it is.
        override fun onProgress(event: AdEventListener.AdEventType, ad: AdInfo) {
            when (event) {
                AdEventListener.AdEventType.COMPLETED -> {
                    dispatchEvent(eventBundle("video_ads_end") + commonParams() + itemParams() + adParams(ad))
                    adHalfReported = false
                    adStarted = false
                    ad1sReported = false
                }
                AdEventListener.AdEventType.SKIPPED -> {
                    dispatchEvent(eventBundle("video_ads_skip") + commonParams() + itemParams() + adParams(ad))
                    adHalfReported = false
                    adStarted = false
                    ad1sReported = false
                }
                AdEventListener.AdEventType.CLICKED -> {
                    dispatchEvent(eventBundle("video_ads_click") + commonParams() + itemParams() + adParams(ad))
                }
                else -> Unit
            }
        }
    }

    private val adProgressListener = object : VideoAdListener {
        override fun onQuartile(ad: AdInfo, quartile: VideoAdListener.Quartile) = Unit


        // The tick that sends video_ads_play never checks milestones, even if the position is
        // already past 1 s; they are checked from the next tick on.
        override fun onProgress(ad: AdInfo, position: Long, duration: Long) {
            val skipOffset = ad.skipTimeOffset

            // A null skipTimeOffset means video_ads_half is never sent for that ad.
            if (adStarted) {
                // ad_half event triggers when the skip offset is reached
                if (!adHalfReported && skipOffset != null && position >= skipOffset) {
                    dispatchEvent(eventBundle("video_ads_half") + commonParams() + itemParams() + adParams(ad))
                    adHalfReported = true
                }

                if (!ad1sReported && position >= 1000) {
                    dispatchEvent(eventBundle("video_ads_1s") + commonParams() + itemParams() + adParams(ad))
                    ad1sReported = true
                }
            }
            else if (position > 0) {
                // video_ads_play event triggers every time each Ad starts. (not in case when resuming)
                dispatchEvent(eventBundle("video_ads_play") + commonParams() + itemParams() + adParams(ad))
                // Stays set until COMPLETED or SKIPPED arrives through adListener, or a new media
                // loads.
                adStarted = true
            }
        }
    }

    private val mediaListener = object : PlayerEventListener {
        // Reads the player passed with the event rather than the stored field.
        override fun onPlayerEvent(player: OttPlayerFragment, event: PlayerEventListener.PlayerEvent) {
            when (event) {
                // Clears all per-media state, so start, milestone and progress events run again
                // for the new media and the playback id waits for the next PREPARED.
                PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_LOADED -> {
                    reported60s = false
                    reported1s = false
                    adHalfReported = false
                    playbackStarted = false
                    lastProgressPercent = 0
                    adStarted = false
                    ad1sReported = false
                    preparedTimestamp = null

                    // Unhooks from the old provider's nextPlay before the field is replaced, so
                    // the previous provider stops reaching nextPlayListener.
                    mediaProvider?.nextPlay?.listeners?.minusAssign(nextPlayListener)

                    // This local shadows the field; the qualified this@PrimaAnalyticsCollector
                    // assignment below writes the field, using the same lookup as attach.
                    val mediaProvider = player.mediaProvider
                    this@PrimaAnalyticsCollector.mediaProvider = if (mediaProvider != null) {
                        (mediaProvider as? CRaMediaProvider) ?: mediaProvider.findWrappedProvider(CRaMediaProvider::class)
                    } else null

                    this@PrimaAnalyticsCollector.mediaProvider?.nextPlay?.listeners?.plusAssign(nextPlayListener)
                }
                // Moves the three controller listeners from the old controller to the new one; a
                // controller that is not a PrimaMediaController leaves them unregistered.
                PlayerEventListener.PlayerEvent.MEDIA_CONTROLLER_CHANGED -> {
                    mediaController?.dashboardListeners?.minusAssign(screenListener)
                    mediaController?.listeners?.minusAssign(qualityListener)
                    mediaController?.overlayVisibilityListeners?.minusAssign(controlsListener)
                    mediaController = player.playerView.mediaController as? PrimaMediaController
                    mediaController?.dashboardListeners?.plusAssign(screenListener)
                    mediaController?.listeners?.plusAssign(qualityListener)
                    mediaController?.overlayVisibilityListeners?.plusAssign(controlsListener)
                }
                // Both live-position events attach offsetParams, so the offset reflects the
                // position at dispatch time.
                PlayerEventListener.PlayerEvent.LIVE_RESTART -> {
                    dispatchEvent(eventBundle("video_simulcast_from_beginning") + commonParams() + itemParams() + offsetParams())
                }
                PlayerEventListener.PlayerEvent.BACK_TO_LIVE -> {
                    dispatchEvent(eventBundle("video_simulcast_live") + commonParams() + itemParams() + offsetParams())
                }
                else -> Unit
            }
        }
    }

    /**
     * The error and message arguments do not go into the bundle.
     */
    private val errorListener = ErrorListener { error, message ->
        // video_error triggers on playback error
        dispatchEvent(eventBundle("video_error") + commonParams() + itemParams())
    }

    /**
     * Next-play events carry only commonParams, with no item parameters; other event types and the
     * countdown are ignored.
     */
    private val nextPlayListener = object : NextPlayListener {
        override fun onNextPlayEvent(event: NextPlayListener.NextPlayEvent, nextMedia: MediaInfo) {
            when (event) {
                NextPlayListener.NextPlayEvent.PLAY_NEXT -> dispatchEvent(eventBundle("video_next_play") + commonParams())
                NextPlayListener.NextPlayEvent.CANCELED -> dispatchEvent(eventBundle("video_next_cancel") + commonParams())
                else -> Unit
            }
        }

        override fun onCountdown(duration: Long, remainingDuration: Long) = Unit
    }

    /**
     * Only the SETTINGS destination produces an event.
     */
    private val screenListener = object : NavigationListener {
        override fun onNavigate(screen: NavigationListener.Destination) {
            when (screen) {
                // video_settings triggers on user navigating to the player settings.
                NavigationListener.Destination.SETTINGS -> dispatchEvent(eventBundle("video_settings") + commonParams())
                else -> Unit
            }
        }
    }

    /**
     * None of the three settings events carries the callback's argument; each sends only the event
     * name and commonParams.
     */
    private val qualityListener = object : VideoPlayerListener {
        override fun onResolutionChanged(resolution: VideoResolution) {
            // video_settings_quality triggers when a quality change event is received
            dispatchEvent(eventBundle("video_settings_quality") + commonParams())
        }

        override fun onLanguageChanged(language: String) {
            // video_settings_subtitles triggers when a subtitles change event is received.
            dispatchEvent(eventBundle("video_settings_subtitles") + commonParams())
        }

        override fun onUrlChanged(url: String) {
            // video_settings_audio triggers when a Audio change event is received
            dispatchEvent(eventBundle("video_settings_audio") + commonParams())
        }
    }

    /**
     * A hide (false) never fires, and neither does a show before either content or an ad has
     * started.
     */
    private val controlsListener = BooleanCallback { visible ->
        if (visible && (playbackStarted || adStarted)) {
            // video_show_controls triggers on player controls appearing after playback or an ad has started
            dispatchEvent(eventBundle("video_show_controls") + commonParams())
        }
    }

    /**
     * Only the completed change is reported; onFullscreenChanging is ignored.
     */
    private val fullscreenListener = object : FullscreenListener {
        override fun onFullscreenChanged(player: OttPlayerFragment, isFullscreen: Boolean) {
            if (isFullscreen) {
                dispatchEvent(eventBundle("video_fullscreen_on") + commonParams())
            } else {
                dispatchEvent(eventBundle("video_fullscreen_off") + commonParams())
            }
        }

        override fun onFullscreenChanging(player: OttPlayerFragment, isFullscreen: Boolean) = Unit
    }

    /**
     * Write order is fixed: one boolean, then the int, then the string, then four booleans; any
     * reader must consume them in the same sequence. adStarted and the player, provider and
     * controller references are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelHelper.writeBoolean(dest, playbackStarted)
        dest.writeInt(lastProgressPercent)
        dest.writeString(preparedTimestamp)
        ParcelHelper.writeBoolean(dest, reported60s)
        ParcelHelper.writeBoolean(dest, adHalfReported)
        ParcelHelper.writeBoolean(dest, ad1sReported)
        ParcelHelper.writeBoolean(dest, reported1s)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    final override fun describeContents() = 0

    /**
     * Any two instances, of this class or any subclass, compare equal.
     */
    final override fun equals(other: Any?): Boolean {
        return other === this || other is PrimaAnalyticsCollector
    }

    /**
     * A constant hash keeps equal instances hashing alike, consistent with equals.
     */
    final override fun hashCode(): Int {
        return 78545473
    }

    final override fun toString(): String {
        return "PrimaAnalyticsCollector()"
    }

    companion object {
        /**
         * Every event starts from this one-key bundle, and the parameter groups are merged onto it
         * with plus.
         */
        private fun eventBundle(name: String) = bundleOf(
            Pair("event_name", name)
        )
    }
}
