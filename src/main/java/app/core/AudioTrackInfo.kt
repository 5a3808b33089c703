package app.core

import androidx.media3.common.Format

data class AudioTrackInfo(val language: String, val channelCount: Int): Comparable<AudioTrackInfo> {
    /**
     * Orders by language first; channel count only breaks ties.
     */
    override fun compareTo(other: AudioTrackInfo): Int =
        compareValuesBy(this, other, { it.language }, { it.channelCount })
    override fun toString(): String {
        return "AudioTrack(language=$language, channelCount=$channelCount)"
    }

    companion object {
        /** The audio track a format describes, or null when the format has no language. */
        @JvmStatic
        fun from(format: Format): AudioTrackInfo? = format.language?.let { AudioTrackInfo(it, format.channelCount) }
    }
}
