/*
 * Checks whether a candidate format matches the expected format's language and is a six-channel
 * "ac-3" track; on a match it returns the current index plus one, otherwise null.
 */
package app.core

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray

internal class Ac3SurroundIndexFunction(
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
        candidateFormat.channelCount == 6 &&
        candidateFormat.codecs == "ac-3"
    ) {
        // For example, a matching format with currentIndex 2 yields 3.
        currentIndex + 1
    } else {
        null
    }
}
