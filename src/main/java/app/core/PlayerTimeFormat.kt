package app.core

import java.util.Locale

/** A playback time in ms as the player's overlays show it: h:mm:ss from an hour on, else mm:ss. */
fun formatTime(millis: Long): String {
    val totalSeconds = (millis.coerceAtLeast(0L) + 500) / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds / 60 % 60
    val seconds = totalSeconds % 60
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

/** [formatTime] of this position. */
fun Long.format(): String = formatTime(this)
