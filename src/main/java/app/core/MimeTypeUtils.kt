package app.core

/** MIME type checks (isAudio, isText, ...) of media3. */
typealias MimeTypeUtils = androidx.media3.common.MimeTypes
