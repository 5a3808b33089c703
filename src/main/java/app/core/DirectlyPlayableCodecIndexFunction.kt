package app.core

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray

/**
 * The cast audio track id (group index + 1) of the first track in the selected format's language
 * whose codec a cast receiver plays directly (AAC or AC-3), or null.
 */
internal class DirectlyPlayableCodecIndexFunction(
    private val expectedFormat: Format,
) : QuintFunction<Int, TrackGroupArray, Int, Int, Format, Int?> {
    override fun invoke(
        groupIndex: Int,
        trackGroups: TrackGroupArray,
        currentIndex: Int,
        resolvedIndex: Int,
        candidateFormat: Format,
    ): Int? = if (
        candidateFormat.language == expectedFormat.language &&
        (candidateFormat.codecs?.startsWith("mp4a") == true || candidateFormat.codecs == "ac-3")
    ) {
        currentIndex + 1
    } else {
        null
    }
}
