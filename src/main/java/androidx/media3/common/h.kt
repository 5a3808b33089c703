package androidx.media3.common

/** Format under its minified name (the player's format filters take it); its minified fields are in app.core's FormatFields.kt. */
typealias h = Format
