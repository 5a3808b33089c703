/*
 * Acts as a format predicate that returns false for an audio format that has a language, storing
 * that language and channel count in the holder, so a later match overwrites an earlier one; every
 * other format returns true.
 */
package app.core

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes

class PlaybackItemFilter(
    private val resultHolder: ObjectHolder<AudioTrackInfo>,
) : (Format) -> Boolean {
    override fun invoke(item: Format): Boolean {
        val audioUrl = item.language
        if (audioUrl != null && MimeTypes.isAudio(item.containerMimeType)) {
            resultHolder.value = AudioTrackInfo(audioUrl, item.channelCount)
            return false
        }
        return true
    }
}
