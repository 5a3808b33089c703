package app.core

import androidx.browser.customtabs.CustomTabsIntent

/**
 * The ad controller of a dynamically inserted (DAI) live stream. The stream and its ads come from
 * IMA's DAI stream manager, which needs IMA's web runtime; where it cannot start, load reports a
 * load error to the player view.
 */
class AdPlayerController(val player: OttPlayerView) : AdController {
    /** Set while an ad plays that the user paused by clicking it. */
    var started: Boolean = false
    private var source: StreamSource? = null

    override val currentAd: AdInfo? get() = null

    override val position: Long? get() = null

    fun load(stream: StreamSource.DaiSource.DaiLiveSource) {
        source = stream
        player.handlePlaybackError(
            PlayerError.SdkError.Load(UnsupportedOperationException("No DAI stream manager for asset ${stream.assetKey}"))
        )
    }

    /** Plays the stream's next item (an ad slot of a live stream) in place of the current one. */
    fun play(item: StreamSource) {
        source = item
        started = true
    }

    override fun skip() {}

    override fun click(customize: CustomTabsIntent.Builder.() -> kotlin.Unit) {}

    fun release() {
        source = null
        started = false
    }
}
