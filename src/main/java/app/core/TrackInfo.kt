package app.core

/**
 * A media track as reported to analytics: its identity and format.
 */
class TrackInfo {

    /** Collects a track's fields; id joins them into one key. */
    class Builder {
        var id: String? = null
        var mimeType: String? = null
        var codecs: String? = null
        var width: Int? = null
        var height: Int? = null
        var bitrate: Int? = null
    }
}
