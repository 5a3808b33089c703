package app.core

/**
 * The duration type of the player's API models (minified name of the desugared java.time.Duration).
 */
typealias uw1 = java.time.Duration

/** Length in milliseconds (the minified name of toMillis). */
fun uw1.j(): Long = toMillis()
