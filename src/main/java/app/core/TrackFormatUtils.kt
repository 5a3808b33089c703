/*
 * Walks every track in every period of a DownloadHelper and calls action for each track whose
 * renderer has the given type. It passes the renderer index, the track's Format and a StreamKey
 * built from the period, group and track indices.
 */
package app.core

import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.offline.DownloadHelper

fun DownloadHelper.forEach(
    trackType: Int,
    action: (Int, StreamKey, Format) -> Unit,
) {
    val periodCount = this.periodCount

    for (period in 0 until periodCount) {
        val mappedTrackInfo = this.getMappedTrackInfo(period)
        val rendererCount = mappedTrackInfo.rendererCount
        for (rendererIndex in 0 until rendererCount ) {
            // Renderers of any other type are skipped along with all their groups.
            if (mappedTrackInfo.getRendererType(rendererIndex) == trackType) {
                val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
                val trackGroupCount = trackGroupArray.length
                for (groupIndex in 0 until trackGroupCount ) {
                    val trackGroup = trackGroupArray[groupIndex]
                    val trackCount = trackGroup.length
                    for (trackIndex in 0 until trackCount) {
                        val format = trackGroup.getFormat(trackIndex)
                        // The group index counts within this renderer's TrackGroupArray. For
                        // example, the third track of the second group in the first period gives
                        // StreamKey(0, 1, 2).
                        val streamKey = StreamKey(period, groupIndex, trackIndex)
                        action.invoke(rendererIndex, streamKey, format)
                    }
                }
            }
        }
    }
}
