package app.core

/** The DAI provider's way to its stream source: the format as a [FormatType] number. */
object DaiSource {
    object Stream {
        fun DaiLiveSource(format: Int, assetKey: String): StreamSource =
            StreamSource.DaiSource.DaiLiveSource(StreamFormat.entries[format - 1], assetKey)
    }
}
