/*
 * Reads a whole number from a tag in the HLS media playlist of a timeline window's manifest. It
 * returns -1 when the HLS extension, the manifest or the tag is missing, or when the value doesn't
 * parse. Whether the HLS classes can be loaded is checked once, lazily, and the result is shared
 * by all calls.
 */
package app.core

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest

// Checks whether the HLS extension is available
private object HlsAvailabilityCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        return try {
            // Try to load the HlsManifest class to check if the extension is available
            Class.forName(HlsManifest::class.java.canonicalName!!)
            true
        } catch (e: Throwable) {
            AppLogger.log("isHlsExtensionAvailable", "HLS extension not found. Some features may not work")
            false
        }
    }
}

// Lazily computed; true if HlsManifest is available
private val hlsAvailable by lazy(HlsAvailabilityCheck)

fun parseHlsLong(info: Timeline.Window, tagName: String): Long {
    var number = "-1"

    if (hlsAvailable && info.manifest != null && tagName.isNotEmpty()) {
        val manifest = info.manifest
        if (manifest is HlsManifest) {
            val hlsManifest = manifest.mediaPlaylist
            val tag = hlsManifest.tags.firstOrNull { it.contains(tagName) }
            if (tag != null) {
                // Takes the text after the first occurrence of tagName. For tag "#EXT-X-FOO:12,x"
                // and tagName "#EXT-X-FOO" the split gives ":12,x", the comma split keeps ":12",
                // and stripping the separator leaves "12".
                val numberString = tag.split(tagName)[1]
                number = numberString.split(",").firstOrNull() ?: numberString
                if (number.startsWith("=") || number.startsWith(":")) {
                    number = number.substring(1, number.length)
                }
            }
        }
    }
    // Dots are removed rather than read as a decimal point, so "1.5" becomes 15; the default "-1"
    // passes through unchanged.
    number = number.replace(".", "")
    return try {
        number.toLong()
    } catch (e: NumberFormatException) {
        -1L
    }
}
