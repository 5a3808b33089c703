package app.core

import com.evnorix.ottplayer.utils.dash.DashMetadata

class VideoResolutionComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // Only the first entry of each list is compared, by width times height; an empty list throws.
        val resolution0 = ((p0 as List<*>).first() as DashMetadata.Period.AdaptationItem.Representation.Video).run { width * height }
        val resolution1 = ((p1 as List<*>).first() as DashMetadata.Period.AdaptationItem.Representation.Video).run { width * height }
        return compareValues(resolution0, resolution1)
    }
}
