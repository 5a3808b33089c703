/*
 * Callback that adds each reported subtitle track to the shared set as a SubtitlesStream, so equal
 * streams are kept once.
 */
package app.core

import androidx.media3.common.Format
import androidx.media3.common.StreamKey
import com.evnorix.ottplayer.offline.model.stream.SubtitlesStream

internal class SubtitleStreamCollector(private val subtitles: HashSet<SubtitlesStream>) : (Int, StreamKey, Format) -> Unit {
    override fun invoke(i: Int, streamKey: StreamKey, format: Format) {
        subtitles.add(SubtitlesStream(i, streamKey, format))
    }
}
