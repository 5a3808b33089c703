package app.core

/**
 * A [PlaybackProgressTracker.Callback] that forwards progress from the tracker to the
 * [PlaybackController]'s playback listeners and its watch duration counter.
 */
class PlaybackProgressNotifier(
    private val player: PlaybackController
) : PlaybackProgressTracker.Callback {

    // Last position seen on a tick; listeners are only notified when it changes.
    private var lastPosition = Long.MIN_VALUE

    override fun onTick(timestamp: Long) {
        // While restoring, the tick reaches neither listeners nor the watch duration counter, and
        // lastPosition is left unchanged.
        if (player.restoring) {
            return
        }
        val position = player.contentPosition
        if (position != lastPosition) {
            val duration = player.contentDuration
            // Iterate over a copy so the listener collection may change while notifying.
            for (listener in ArrayList(player.onPlaybackListeners.listeners)) {
                // The beat watchers and collectors count the position alone; the cast poll hands on both too.
                listener.onPositionChanged(position)
                listener.onProgressChanged(position, duration)
            }
        }
        // Updated on every tick, so only a change since the previous tick notifies listeners.
        lastPosition = position
        // Ticks the counter even when the position has not moved.
        player.watchDurationCounter.updatePosition(timestamp)
    }

    override fun onRangeChanged(start: Long, end: Long) {
        if (player.restoring) {
            return
        }
        // Range changes notify every listener, with no check against lastPosition.
        for (listener in ArrayList(player.onPlaybackListeners.listeners)) {
            listener.onPositionChanged(start)
            listener.onProgressChanged(start, end)
        }
        player.watchDurationCounter.updatePosition(start)
    }
}
