package app.core

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray

/** Collects the languages of the text tracks the track selector offers; visits every track. */
class SubtitlesLanguageCollector(private val content: MutableSet<String>) :
    (Int, TrackGroupArray, Int, Int, Format) -> Boolean {

    override fun invoke(rendererIndex: Int, trackGroups: TrackGroupArray, groupIndex: Int, trackIndex: Int, format: Format): Boolean {
        format.language?.let { content.add(it) }
        return true
    }
}
