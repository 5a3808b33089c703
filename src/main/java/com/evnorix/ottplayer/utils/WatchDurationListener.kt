/*
 * Feeds player lifecycle events into a WatchDurationCounter. Preparing a new item clears both the
 * baseline and the total, play and pause switch counting on and off, and a seek drops the baseline
 * so the jump is not added. Position, progress and resolution callbacks are left empty here.
 */
package com.evnorix.ottplayer.utils

import app.core.PlaybackPositionListener
import com.evnorix.ottplayer.model.VideoResolution

internal class WatchDurationListener(@JvmField val counter: WatchDurationCounter) : PlaybackPositionListener {
    override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
        when (event) {
			PlaybackPositionListener.PlayerEvent.PREPARED -> {
                counter.lastPosition = Long.MIN_VALUE
                counter.watchedDuration = 0L
            }
			PlaybackPositionListener.PlayerEvent.PLAY -> counter.playing = true
			PlaybackPositionListener.PlayerEvent.PAUSE -> counter.playing = false
			PlaybackPositionListener.PlayerEvent.SEEK -> counter.lastPosition = Long.MIN_VALUE
            else -> {}
        }
    }

    override fun onVideoResolutionChanged(resolution: VideoResolution) {
    }

    override fun onPositionChanged(position: Long) {
    }

    override fun onProgressChanged(position: Long, duration: Long) {
    }
}
