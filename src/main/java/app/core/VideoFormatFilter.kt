/*
 * A callback, called once for each candidate track, that pins a video track matching the target
 * resolution and one of the allowed MIME types. On a match, it replaces the selector's video
 * overrides with an override for that track and returns false. Any other track leaves the selector
 * unchanged and returns true.
 */
package app.core

import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.evnorix.ottplayer.model.VideoResolution

class VideoFormatFilter(
    val trackSelector: DefaultTrackSelector,
    val targetResolution: VideoResolution,
    val allowedMimeTypes: List<String>
) : Function5<Int, TrackGroupArray, Int, Int, Format, Boolean> {
    override fun invoke(
        rendererIndex: Int,
        trackGroupArray: TrackGroupArray,
        groupIndex: Int,
        trackIndex: Int,
        format: Format
    ): Boolean {
        // Both dimensions must equal the target exactly, so a 1920x1080 target rejects a 1920x1088
        // track.
        if (allowedMimeTypes.contains(format.sampleMimeType) &&
            targetResolution.width == format.width &&
            targetResolution.height == format.height
        ) {
            val parametersBuilder = trackSelector.getParameters().buildUpon()
            // Track type 2 is the video type in Media3, so earlier video overrides are cleared and
            // only this track's override remains.
            parametersBuilder.clearOverridesOfType(2)
            val override = TrackSelectionOverride(trackGroupArray.get(groupIndex), trackIndex)
            parametersBuilder.addOverride(override)
            trackSelector.setParameters(parametersBuilder)
            return false
        }
        return true
    }
}
