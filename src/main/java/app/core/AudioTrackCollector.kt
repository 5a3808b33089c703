package app.core

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray

/** Collects the audio tracks (language and channel count) the track selector offers; visits every track. */
class AudioTrackCollector(private val content: MutableSet<AudioTrackInfo>) :
    (Int, TrackGroupArray, Int, Int, Format) -> Boolean {

    override fun invoke(rendererIndex: Int, trackGroups: TrackGroupArray, groupIndex: Int, trackIndex: Int, format: Format): Boolean {
        // A track without a language cannot be chosen by language, so it is not listed.
        AudioTrackInfo.from(format)?.let { content.add(it) }
        return true
    }
}
