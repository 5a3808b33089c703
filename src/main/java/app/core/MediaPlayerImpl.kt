package app.core

import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.SeekParameters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.TrackSelectionArray

/**
 * The app's player: media3's ExoPlayer built from the builder's settings, with the surface
 * handling the player view drives (a surface holder, a video surface view or a surface).
 */
class MediaPlayerImpl private constructor(private val exoPlayer: ExoPlayer) : MediaPlayerApi, Player by exoPlayer {

    constructor(builder: MediaPlayerApi.MediaPlayerBuilder) : this(
        ExoPlayer.Builder(builder.appContext, builder.rendererFactory.get())
            .setTrackSelector(builder.trackSelector ?: builder.trackSelectorFactory.get())
            .setMediaSourceFactory(builder.mediaSourceFactory.get())
            .setLoadControl(builder.loadControlFactory.get())
            .setBandwidthMeter(builder.bandwidthMeterFactory.get())
            .setLooper(builder.looper)
            .setAudioAttributes(builder.audioAttributes, builder.handleAudioFocus)
            .setWakeMode(builder.wakeMode)
            .setSeekParameters(builder.seekParameters)
            .setLivePlaybackSpeedControl(builder.livePlaybackSpeedControl)
            .setReleaseTimeoutMs(builder.releaseTimeoutMs)
            .setDetachSurfaceTimeoutMs(builder.detachSurfaceTimeoutMs)
            .setPauseAtEndOfMediaItems(builder.pauseAtEndOfMediaItems)
            .build()
    )

    /** The video surface view the output goes to, when it is one. */
    lateinit var surfaceView: VideoSurfaceView

    /** The holder whose surface is (surfaceHolderIsOutput) or feeds the output. */
    lateinit var surfaceHolder: SurfaceHolder
    var surfaceHolderIsOutput: Boolean = false
    private var holderSet = false
    private var ownSurface: Surface? = null
    var surfaceWidth: Int = 0
        private set
    var surfaceHeight: Int = 0
        private set

    /** Where the video surface view's messages go: the surface it hands over becomes the output. */
    val frameListener = PlayerMessage.Target { _, payload ->
        (payload as? VideoSurfaceView)?.videoSurface?.let { setVideoOutput(it) }
    }

    /** Follows the holder's and the video surface view's surface. */
    val componentListener = ComponentListener()

    inner class ComponentListener : SurfaceHolder.Callback, VideoSurfaceView.Listener {
        override fun surfaceCreated(holder: SurfaceHolder) {
            if (surfaceHolderIsOutput) setVideoOutput(holder.surface)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            onSurfaceSizeChanged(width, height)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            if (surfaceHolderIsOutput) setVideoOutput(null)
            onSurfaceSizeChanged(0, 0)
        }

        override fun onVideoSurfaceCreated(surface: Surface) = setVideoOutput(surface)

        override fun onVideoSurfaceDestroyed(surface: Surface) = setVideoOutput(null)
    }

    init {
        holderSet = false
    }

    fun autoPlay(playWhenReady: Boolean) = exoPlayer.setPlayWhenReady(playWhenReady)

    /** Adds an analytics listener. */
    fun listener(listener: AnalyticsListener) = exoPlayer.addAnalyticsListener(listener)

    /**
     * Adds a player state listener; its events name this player as their source. (Kotlin's `by`
     * does not hand on Java default methods, so the ones the listener uses are handed on here.)
     */
    fun playbackflag(listener: Player.Listener) = exoPlayer.addListener(object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) = listener.onEvents(this@MediaPlayerImpl, events)

        override fun onPlayerError(error: PlaybackException) = listener.onPlayerError(error)

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) = listener.onPositionDiscontinuity(oldPosition, newPosition, reason)
    })

    /** Ends the text output's part in the surface set-up: it keeps no surface of its own. */
    fun exportText() {
        ownSurface = null
    }

    /** Stops following the last holder and video surface view. */
    fun removeSurfaceCallbacks() {
        if (::surfaceView.isInitialized) surfaceView.listeners.remove(componentListener)
        if (holderSet) surfaceHolder.removeCallback(componentListener)
        holderSet = false
    }

    fun createMessage(target: PlayerMessage.Target): PlayerMessage = exoPlayer.createMessage(target)

    /** The surface video goes to; null clears it. */
    fun setVideoOutput(output: Any?) {
        holderSet = ::surfaceHolder.isInitialized
        when (output) {
            null -> exoPlayer.clearVideoSurface()
            is Surface -> exoPlayer.setVideoSurface(output)
            is SurfaceHolder -> exoPlayer.setVideoSurfaceHolder(output)
        }
    }

    fun onSurfaceSizeChanged(width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
    }

    override fun getApplicationLooper(): Looper = exoPlayer.applicationLooper

    @Deprecated("Deprecated in Java")
    override fun getLegacyState(): TrackSelectionArray = exoPlayer.currentTrackSelections

    override fun addListener(listener: AnalyticsListener) = exoPlayer.addAnalyticsListener(listener)

    override fun removeListener(listener: AnalyticsListener) = exoPlayer.removeAnalyticsListener(listener)

    override fun setMediaSource(mediaSource: MediaSource, resetPosition: Boolean) =
        exoPlayer.setMediaSource(mediaSource, resetPosition)

    override fun setSeekParameters(seekParameters: SeekParameters) = exoPlayer.setSeekParameters(seekParameters)
}
