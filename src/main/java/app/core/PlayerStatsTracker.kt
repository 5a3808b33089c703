package app.core

import androidx.media3.common.s
import androidx.media3.common.w

open class PlayerStatsTracker(
    player: MediaPlayerApi,
    val collector: EventCollector,
) {
    lateinit var mediaItems: List<w.a>

    /**
     * Held weakly so the tracker does not keep the player alive.
     */
    private val player by WeakReferenceDelegate(player)

    var segmentsById = HashMap<Long, PlaybackSegment>()

    var playbackStats = s.c()
}
