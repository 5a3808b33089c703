/*
 * Groups the player's logging listeners, each a singleton object that turns its callbacks into
 * LogCollector entries tagged "Player". Ad errors and player errors go to logWarning with no
 * throwable, and every other callback goes to logInfo. Position and duration callbacks throttle
 * themselves: each remembers the last logged value and logs again only when a new value differs
 * from it by more than a threshold. That memory lives in the object, so every player the listener
 * is registered with shares it.
 */
package app.core

import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.VideoResolution
import kotlin.math.abs

/**
 * Logs the callbacks of all player listeners; each listener is a separate object.
 */
internal object PlayerListeners {

    /**
     * Throttled logger for content playback; position and duration each keep their own reference
     * value.
     */
    object WatchedDurationListener : PlaybackPositionListener {
        private var lastPosition: Long = Long.MIN_VALUE
        private var lastDuration: Long = Long.MIN_VALUE

        override fun onWatchedDurationChanged(duration: Long) {
            // Logs only when the duration is more than 5000 away from the last logged one. The
            // reference moves only when a log is written, so with a last value of 10000, 14000 is
            // skipped, while 15001 is logged and becomes the new reference.
            if (abs(duration - lastDuration) > 5000L) {
                LogCollector.logInfo("Player", "onWatchedDurationChanged(duration: $duration)")
                lastDuration = duration
            }
        }

        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            LogCollector.logInfo("Player", "onPlaybackEvent(event: $event)")
        }

        override fun onVideoResolutionChanged(resolution: VideoResolution) {
            LogCollector.logInfo("Player", "onVideoResolutionChanged(resolution: $resolution)")
        }

        override fun onProgressChanged(position: Long, duration: Long) {
            // Applies the same 5000 throttle to position alone; the duration is printed alongside
            // it but never compared.
            if (abs(position - lastPosition) > 5000L) {
                LogCollector.logInfo("Player", "onPositionChanged(position: $position, duration: $duration)")
                lastPosition = position
            }
        }
    }

    /**
     * Appends the detail each event changed: the media provider, the player view's media
     * controller or the analytics collectors; any other event logs just its name.
     */
    object PlayerEventLogger : PlayerEventListener {
        @SuppressWarnings("LongMethod")
        override fun onPlayerEvent(player: OttPlayerFragment, event: PlayerEventListener.PlayerEvent) {
            when (event) {
                PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_LOADED -> {
                    LogCollector.logInfo("Player", "onPlayerEvent(event: $event, mediaProvider: ${player.mediaProvider})")
                }
                PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_CHANGED -> {
                    LogCollector.logInfo("Player", "onPlayerEvent(event: $event, mediaProvider: ${player.mediaProvider})")
                }
                PlayerEventListener.PlayerEvent.MEDIA_CONTROLLER_CHANGED -> {
                    LogCollector.logInfo("Player", "onPlayerEvent(event: $event, mediaController: ${player.playerView.mediaController})")
                }
                PlayerEventListener.PlayerEvent.ANALYTICS_COLLECTORS_CHANGED -> {
                    // Collectors print comma-separated inside brackets, e.g. [a, b], and an empty
                    // list prints [].
                    LogCollector.logInfo(
                        "Player",
                        "onPlayerEvent(event: $event, analyticsCollectors: " +
                            "[${player.analyticsCollectors.joinToString(", ", transform = AnalyticsCollector::toString)}])"
                    )
                }
                else -> LogCollector.logInfo("Player", "onPlayerEvent(event: $event)")
            }
        }
    }

    /**
     * Logs both the before and after phase of a fullscreen switch; the player argument is ignored.
     */
    object FullscreenListener : FullscreenEventListener {
        override fun onFullscreenChanging(player: OttPlayerFragment, fullscreen: Boolean) {
            LogCollector.logInfo("Player", "onFullscreenWillChanged(fullscreen: $fullscreen)")
        }

        override fun onFullscreenChanged(player: OttPlayerFragment, fullscreen: Boolean) {
            LogCollector.logInfo("Player", "onFullscreenDidChanged(fullscreen: $fullscreen)")
        }
    }

    object AdBreakListener : AdEventListener {
        override fun onAdEvent(type: AdInfo.AdType, index: Int) {
            LogCollector.logInfo("Player", "onAdBreakPlayed(type: $type, index: $index)")
        }

        override fun onError(code: Int, message: String) {
            LogCollector.logWarning("Player", "onAdError(code: $code, message: $message)", null)
        }

        /**
         * Only STARTED logs the whole ad object; every other event logs just the ad's id.
         */
        override fun onProgress(event: AdEventListener.AdEventType, ad: AdInfo) {
            if (event == AdEventListener.AdEventType.STARTED) {
                LogCollector.logInfo("Player", "onAdEvent(event: $event, ad: $ad)")
            } else {
                LogCollector.logInfo("Player", "onAdEvent(event: $event, adId: ${ad.id})")
            }
        }
    }

    /**
     * Uses a tighter 1000 threshold with one reference shared across all ads. A new ad whose
     * position is within 1000 of the previous ad's last logged position is not logged until it
     * moves past that.
     */
    object AdMeasureListener : VideoAdListener {
        private var lastPosition: Long = Long.MIN_VALUE

        override fun onQuartile(ad: AdInfo, event: VideoAdListener.Quartile) {
            LogCollector.logInfo("Player", "onMeasureEvent(adId: ${ad.id}, event: $event)")
        }

        override fun onProgress(ad: AdInfo, position: Long, duration: Long) {
            if (abs(position - lastPosition) > 1000L) {
                LogCollector.logInfo("Player", "onAdPositionChanged(adId: ${ad.id}, position: $position, duration: $duration)")
                lastPosition = position
            }
        }
    }

    object PlayerErrorListener : PlayerErrorCallback {
        /**
         * A null message prints as the text null in the warning.
         */
        override fun onPlayerError(error: PlayerError, message: String?) {
            LogCollector.logWarning("Player", "onPlayerError(error: $error, message: $message)", null)
        }
    }

    object CastStateListener : CastStateCallback {
        override fun onCastDeviceStateChanged(state: CastDeviceState) {
            LogCollector.logInfo("Player", "onCastDeviceStateChanged(state: $state)")
        }
    }

    object UserInteractionListener : UserInteractionCallback {
        override fun onUserInteraction(type: UserInteractionCallback.InteractionType) {
            LogCollector.logInfo("Player", "onUserInteraction(type: $type)")
        }
    }
}
