/*
 * Holds playback tracking state next to a Mux state collector: track groups, bandwidth metric data
 * keyed by a Long id, and one reusable timeline window.
 */
package app.core

import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import com.mux.stats.sdk.core.model.BandwidthMetricData
import com.mux.stats.sdk.muxstats.MuxStateCollector

open class PlayerStatsTracker(
    player: MediaPlayerApi,
    val collector: MuxStateCollector,
) {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mediaItems: List<Tracks.Group>

    private val player by WeakReferenceDelegate(player)

    var segmentsById = HashMap<Long, BandwidthMetricData>()

    var playbackStats = Timeline.Window()
}
