package app.core

import com.evnorix.ottplayer.model.VideoResolution

/**
 * A playback listener in the callback names the stored media's progress listener uses; the player's
 * PlaybackPositionListener events hand on to them.
 */
interface PlaybackListener : PlaybackPositionListener {

    enum class PlayerEvent { PREPARED, PLAY, PAUSE, BUFFERING, SEEK, END }

    fun onTimeChanged(time: Long)

    fun onEvent(event: PlayerEvent) = onPlayerEvent(event)

    /** The trailer dashboard's name for [onEvent]. */
    fun onPlayerEvent(event: PlayerEvent) {}

    fun onResolutionChanged(resolution: VideoResolution)

    fun onPositionChanged(position: Long, duration: Long) = onTimeRangeChanged(position, duration)

    /** The trailer dashboard's name for [onPositionChanged] (position and duration). */
    fun onTimeRangeChanged(start: Long, end: Long) {}

    override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) = onEvent(PlayerEvent.valueOf(event.name))

    override fun onPositionChanged(position: Long) = onTimeChanged(position)

    override fun onProgressChanged(position: Long, duration: Long) = onPositionChanged(position, duration)

    override fun onVideoResolutionChanged(resolution: VideoResolution) = onResolutionChanged(resolution)
}
