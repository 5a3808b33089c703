package app.core

import com.evnorix.ottplayer.model.VideoResolution

/**
 * Told of the player's state changes, position and progress, video resolution and watched
 * duration. Each callback does nothing unless a listener overrides it.
 */
interface PlaybackPositionListener {

    enum class PlayerEvent {
        PREPARED,
        PLAY,
        PAUSE,
        BUFFERING,
        SEEK,
        END
    }

    fun onPlayerEvent(event: PlayerEvent) {}

    fun onPositionChanged(position: Long) {}

    fun onProgressChanged(position: Long, duration: Long) {}

    fun onVideoResolutionChanged(resolution: VideoResolution) {}

    /** The time watched so far in this playback, in milliseconds. */
    fun onWatchedDurationChanged(duration: Long) {}
}
