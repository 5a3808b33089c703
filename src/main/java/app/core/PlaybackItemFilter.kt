package app.core

import androidx.media3.common.h

class PlaybackItemFilter(
    private val resultHolder: ObjectHolder<AudioTrackInfo>,
) : (h) -> Boolean {
    override fun invoke(item: h): Boolean {
        val audioUrl = item.e
        if (audioUrl != null && MimeTypeChecks.isAudio(item.m)) {
            resultHolder.value = AudioTrackInfo(audioUrl, item.A)
            return false
        }
        return true
    }
}
