package app.core

/**
 * Reassigning currentTimeProvider changes the time seen by every reader.
 */
object TimeSource {
    // Replaceable source of the current time in milliseconds
    var currentTimeProvider: () -> Long = System::currentTimeMillis
}
