/*
 * Orders DASH video representations by pixel area, width times height, from smallest to largest.
 */
package app.core

import com.evnorix.ottplayer.utils.dash.DashMetadata
import java.util.Comparator

class VideoAreaComparator<T> : Comparator<DashMetadata.Period.AdaptationItem.Representation.Video> {
    override fun compare(
        video: DashMetadata.Period.AdaptationItem.Representation.Video,
        video2: DashMetadata.Period.AdaptationItem.Representation.Video
    ): Int {
        // For example, 1280x720 (921600) sorts before 1920x1080 (2073600).
        return compareValues(video.width * video.height, video2.width * video2.height)
    }
}
