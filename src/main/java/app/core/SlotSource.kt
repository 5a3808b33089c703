package app.core

/**
 * The slots a CRa provider builds from its play data (the provider imports this under its own name,
 * MediaSource, which the media3 copy in app.core already takes). A stream slot carries the wire
 * protocol as a number (1 DASH, 2 HLS, 3 MP4), the stream's language, whether it is the UHD (HEVC)
 * stream and whether it is the copy with the AAC-L audio filtered out (the surround tracks stay);
 * [toPlayerSource] turns a slot into the source the player opens.
 */
sealed interface SlotSource : StreamSource {

    data class Stream(
        val url: String,
        val protocolType: Int,
        val quality: String?,
        val isDefault: Boolean,
        val filtered: Boolean = false,
    ) : SlotSource {
        val format: StreamFormat
            get() = when (protocolType) {
                1 -> StreamFormat.DASH
                2 -> StreamFormat.HLS
                3 -> StreamFormat.MP4
                else -> throw IllegalArgumentException("Unknown protocol $protocolType")
            }
    }

    class Subtitle(val url: String, val format: Format, val language: String) : SlotSource {
        enum class Format { VTT, SSA }
    }
}

/** A CRa slot as the player's own source; other sources stay as they are. */
fun StreamSource.toPlayerSource(): StreamSource = when (this) {
    is SlotSource.Stream -> StreamSource.GeneralSource(url, format, quality, isDefault, filtered)
    is SlotSource.Subtitle -> StreamSource.SubtitlesSource(
        url,
        if (format == SlotSource.Subtitle.Format.SSA) StreamSource.SubtitlesSource.SubtitleFormat.SSA
        else StreamSource.SubtitlesSource.SubtitleFormat.VTT,
        language
    )
    else -> this
}
