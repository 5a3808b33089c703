package app.core

import androidx.media3.common.Format
import androidx.media3.common.Player

/** The tracks a player plays now. */
object PlayerTrackUtils {

    /** Calls action with the track type (C.TRACK_TYPE_*) and format of every selected track. */
    @JvmStatic
    fun forEachSelectedTrack(player: Player, action: (Int, Format) -> Unit) {
        for (group in player.currentTracks.groups) {
            for (trackIndex in 0 until group.length) {
                if (group.isTrackSelected(trackIndex)) {
                    action(group.type, group.getTrackFormat(trackIndex))
                }
            }
        }
    }
}
