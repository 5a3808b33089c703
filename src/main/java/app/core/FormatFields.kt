package app.core

import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist

// More minified media3 fields the player's format and playlist helpers read (Format's e and A are in FormatNames.kt),
// handed on to the library's names.

/** Format.containerMimeType. */
val Format.m: String? get() = containerMimeType

/** Format.sampleMimeType. */
val Format.n: String? get() = sampleMimeType

/** HlsManifest.mediaPlaylist. */
val HlsManifest.b: HlsMediaPlaylist get() = mediaPlaylist

/** HlsPlaylist.tags. */
val HlsMediaPlaylist.b: List<String> get() = tags

/** MIME type checks of the audio filter: media3's MimeTypes. */
typealias MimeTypeChecks = MimeTypes

/** The subtitle filter's check: a text (subtitle) MIME type. */
object FormatChecks {
    @JvmStatic
    fun matches(mimeType: String?): Boolean = MimeTypes.isText(mimeType)
}

/** A value a search lambda hands out (set by the lambda, read by its caller after the search). */
class ObjectHolder<T> {
    @JvmField
    var value: T? = null
}
