package app.core

import com.evnorix.ottplayer.offline.model.stream.SubtitlesStream

internal class SubtitlesComparator<T> : Comparator<SubtitlesStream> {
    /**
     * Ascending by language. compareValues puts a null before any value.
     */
    override fun compare(o1: SubtitlesStream, o2: SubtitlesStream): Int = compareValues(o1.language, o2.language)
}
