package app.core

/** The subtitle view's style: foreground, background, window, edge type, edge colour, typeface. */
typealias SubtitleStyle = androidx.media3.ui.CaptionStyleCompat
