package app.core

import java.util.TimerTask

/**
 * Tracks playback progress with a timer task that posts updates to the player.
 */
internal class PlaybackProgressTracker(
    val player: OttPlayerView,
    listener: PlaybackProgressNotifier?
){

    val listener: Callback? = listener

    var progressTask: ProgressTimerTask? = null

    inner class ProgressTimerTask : TimerTask() {
        /**
         * Starts at -1, before any position has been recorded.
         */
        var lastPosition: Long = -1L

        /**
         * Runs on the timer thread, so the update is handed to the player through post instead of
         * being done here.
         */
        override fun run() {
            player.post(PlaybackProgressTick(this@PlaybackProgressTracker, this))
        }
    }

    interface Callback {
        fun onTick(position: Long)
        fun onRangeChanged(startPosition: Long, endPosition: Long)
    }
}
