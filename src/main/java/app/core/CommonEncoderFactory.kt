package app.core

/**
 * The DASH content types DashParser gives adaptation sets (1 video, 2 audio) under their manifest
 * names, for parcels and logs.
 */
object CommonEncoderFactory {
    fun contentTypeName(contentType: Int): String? = when (contentType) {
        1 -> "video"
        2 -> "audio"
        else -> null
    }

    fun contentTypeToString(contentType: Int): String = contentTypeName(contentType) ?: contentType.toString()

    fun contentTypeOf(name: String?): Int = when (name) {
        "video" -> 1
        "audio" -> 2
        else -> 0
    }
}
