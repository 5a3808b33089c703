package app.core

/**
 * One tick of the playback progress timer, run on the main thread: after playback has started and
 * while no ad shows, a live stream's position (onTick) or the content position and duration
 * (onRangeChanged) go to the tracker's listener when they changed since the last tick.
 */
internal class PlaybackProgressTick(
    private val tracker: PlaybackProgressTracker,
    private val task: PlaybackProgressTracker.ProgressTimerTask
) : Runnable {
    override fun run() {
        val player = tracker.player
        if (!player.started || player.isAdShowing) return
        if (player.isLive) {
            // A missing player counts as position 0.
            val position = player.player?.contentPosition ?: 0L
            if (position != task.lastPosition) {
                tracker.listener?.onTick(position)
                task.lastPosition = position
            }
            return
        }
        val position = player.contentPosition
        val duration = player.contentDuration
        if (duration > 0 && position > 0 && position != task.lastPosition) {
            tracker.listener?.onRangeChanged(position, duration)
            task.lastPosition = position
        }
    }
}
