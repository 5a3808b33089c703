package app.core

/** Told each playback error, with the message the error handler gave for it (or null). */
fun interface PlayerErrorCallback {
    fun onPlayerError(error: PlayerError, message: String?)
}
