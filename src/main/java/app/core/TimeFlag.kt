package app.core

/** A marked time in a media (e.g. the start of the end credits), in milliseconds, with its label. */
data class TimeFlag(val timeMs: Long, val label: String?)
