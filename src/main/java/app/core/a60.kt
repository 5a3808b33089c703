package app.core

/** Okio's Buffer under its minified name. */
typealias a60 = okio.Buffer
