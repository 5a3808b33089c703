/*
 * Watches layout changes to detect orientation switches and reports them to the player-stats
 * collector. The last seen orientation is kept in the collector's flags, so repeated layouts with
 * the same orientation send nothing. An orientation payload is built and sent as an event only
 * when a playback session exists and its player id has a registered entry.
 */
package app.core

import android.app.Activity
import android.view.View

import com.evnorix.ottplayer.mux.MuxCollector

class MuxOrientationListener(private val collector: MuxCollector) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Requires the view's context to be an Activity; any other context makes this cast throw.
        val newOrientation = (v.context as Activity).resources.configuration.orientation
        // Only a change of orientation goes on; two layouts in a row in portrait send at most one
        // event.
        if (newOrientation != collector.flags) {
            collector.flags = newOrientation
            // Android portrait (1) is reported as 2, landscape (2) as 3, anything else as 1.
            val playerOrientation = when (newOrientation) {
                1 -> 2
                2 -> 3
                else -> 1
            }
            val playbackSession = collector.session
            if (null != playbackSession) {
                val playerId = playbackSession.stats.playerId
                // No event is sent when the registry has no entry for this player id.
                val mux = CollectorRegistry.registry[playerId]
                if (null != mux) {
                    val viewOrientation = VersionTriple()
                    val streamOffset: Int? = 0
                    streamOffset?.let { viewOrientation.data.put(it.toString(), "x") }
                    streamOffset?.let { viewOrientation.data.put(it.toString(), "y") }
                    when (MuxCorePlayer.OrientationCases.table[HashUtils.ordinal(playerOrientation)]) {
                        1 -> viewOrientation.logValue(90)
                        2 -> viewOrientation.logValue(streamOffset)
                        else -> return
                    }
                    val muxPayload = BaseTile()

                    val metricDut = MetadataRecord()
                    metricDut.put(viewOrientation.getPrimary(), "x")
                    metricDut.put(viewOrientation.getSecondary(), "y")
                    metricDut.put(viewOrientation.getTertiary(), "z")
                    muxPayload.data.put(metricDut.toString(), "xdvor")
                    val playbackEvent = HeartbeatTaskImpl(mux.playerData, 0)
                    playbackEvent.payload = muxPayload
                    mux.send(playbackEvent)
                }
            }
        }
    }

    /**
     * Every instance equals every other and all hash to 0, so equality-based collections treat any
     * two listeners as one.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && MuxOrientationListener::class.java == other.javaClass
    }

    override fun hashCode(): Int {
        return 0
    }
}
