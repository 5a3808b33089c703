package app.core

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.evnorix.ottplayer.model.VideoResolution

/**
 * Caps the video tracks: of the tracks whose id is among the representation ids, those not larger
 * than maxResolution become the video override. The override is set again with each track found,
 * so after the last track it holds all of them. Visits every track.
 */
class MaxVideoResolutionSelection(
    private val trackSelector: DefaultTrackSelector,
    private val maxResolution: VideoResolution,
    private val representationIds: List<String>
) : (Int, TrackGroupArray, Int, Int, Format) -> Boolean {

    private val trackIndexes = ArrayList<Int>()
    private var selectedGroupIndex = -1

    override fun invoke(rendererIndex: Int, trackGroups: TrackGroupArray, groupIndex: Int, trackIndex: Int, format: Format): Boolean {
        if (!representationIds.contains(format.id) ||
            format.width > maxResolution.width || format.height > maxResolution.height
        ) {
            return true
        }
        // An override covers one group; tracks of a later group start a new one.
        if (groupIndex != selectedGroupIndex) {
            selectedGroupIndex = groupIndex
            trackIndexes.clear()
        }
        trackIndexes.add(trackIndex)
        val builder = trackSelector.getParameters().buildUpon()
        builder.clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        builder.addOverride(TrackSelectionOverride(trackGroups[groupIndex], trackIndexes))
        trackSelector.setParameters(builder.build())
        return true
    }
}
