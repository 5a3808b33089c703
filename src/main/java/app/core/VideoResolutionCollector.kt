package app.core

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray
import com.evnorix.ottplayer.model.VideoResolution

/**
 * Collects the resolutions of the video tracks the track selector offers; with representation ids,
 * only of the tracks whose id is among them. Visits every track.
 */
class VideoResolutionCollector(
    private val representationIds: List<String>?,
    private val content: MutableSet<VideoResolution>
) : (Int, TrackGroupArray, Int, Int, Format) -> Boolean {

    override fun invoke(rendererIndex: Int, trackGroups: TrackGroupArray, groupIndex: Int, trackIndex: Int, format: Format): Boolean {
        if (representationIds == null || representationIds.contains(format.id)) {
            content.add(VideoResolution(format))
        }
        return true
    }
}
