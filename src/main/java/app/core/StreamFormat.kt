package app.core

/**
 * The container or streaming protocol of a stream. Parcelled by ordinal, so keep the order.
 */
enum class StreamFormat {
    DASH,
    HLS,
    MP4
}
