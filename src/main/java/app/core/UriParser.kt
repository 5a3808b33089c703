package app.core

/** Parses a stream or subtitle URL (Uri.parse). */
typealias UriParser = android.net.Uri
