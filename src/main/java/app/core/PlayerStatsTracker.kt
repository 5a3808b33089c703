package app.core

import androidx.media3.common.s
import androidx.media3.common.w
import com.mux.stats.sdk.core.model.BandwidthMetricData
import com.mux.stats.sdk.muxstats.MuxStateCollector

open class PlayerStatsTracker(
    player: MediaPlayerApi,
    val collector: MuxStateCollector,
) {
    lateinit var mediaItems: List<w.a>

    /**
     * Held weakly so the tracker does not keep the player alive.
     */
    private val player by WeakReferenceDelegate(player)

    var segmentsById = HashMap<Long, BandwidthMetricData>()

    var playbackStats = s.c()
}
