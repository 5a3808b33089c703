package app.core

import androidx.media3.common.Timeline
import androidx.media3.common.Tracks

open class PlayerStatsTracker(
    player: MediaPlayerApi,
    val collector: EventCollector,
) {
    lateinit var mediaItems: List<Tracks.Group>

    /**
     * Held weakly so the tracker does not keep the player alive.
     */
    private val player by WeakReferenceDelegate(player)

    var segmentsById = HashMap<Long, PlaybackSegment>()

    var playbackStats = Timeline.Window()
}
