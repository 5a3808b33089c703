package app.core

/**
 * An immutable sequence of bytes: Okio's ByteString.
 */
typealias ByteArrayString = okio.ByteString
