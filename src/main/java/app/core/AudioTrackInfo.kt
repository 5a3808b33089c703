package app.core

data class AudioTrackInfo(val language: String, val channelCount: Int): Comparable<AudioTrackInfo> {
    /**
     * Orders by language first; channel count only breaks ties.
     */
    override fun compareTo(other: AudioTrackInfo): Int =
        compareValuesBy(this, other, { it.language }, { it.channelCount })
    override fun toString(): String {
        return "AudioTrack(language=$language, channelCount=$channelCount)"
    }
}
