package app.core

/** Parses a URL (Uri.parse). */
typealias UriHelper = android.net.Uri
