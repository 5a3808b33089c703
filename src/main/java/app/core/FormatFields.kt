package app.core

import androidx.media3.common.MimeTypes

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
