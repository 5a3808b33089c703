/*
 * Runs once per track while the player's track groups are visited; a return of true moves on to
 * the next track, and a return of false ends the visit.
 */
package app.core

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/** Selects the first audio track matching the track info (language and channel count), then stops. */
class AudioTrackSelection(
    private val trackSelector: DefaultTrackSelector,
    private val track: AudioTrackInfo
) : (Int, TrackGroupArray, Int, Int, Format) -> Boolean {

    override fun invoke(rendererIndex: Int, trackGroups: TrackGroupArray, groupIndex: Int, trackIndex: Int, format: Format): Boolean {
        if (AudioTrackInfo.from(format) != track) {
            return true
        }
        val builder = trackSelector.getParameters().buildUpon()
        // Clearing first leaves only the new override for audio, so an earlier choice no longer
        // applies.
        builder.clearOverridesOfType(C.TRACK_TYPE_AUDIO)
        builder.addOverride(TrackSelectionOverride(trackGroups[groupIndex], trackIndex))
        trackSelector.setParameters(builder.build())
        return false
    }
}
