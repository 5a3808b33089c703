package app.core

import com.evnorix.ottplayer.model.VideoResolution

/**
 * Told of the player's state changes, position and progress, and video resolution.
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

    fun onPlayerEvent(event: PlayerEvent)

    fun onPositionChanged(position: Long)

    fun onProgressChanged(position: Long, duration: Long)

    fun onVideoResolutionChanged(resolution: VideoResolution)
}
