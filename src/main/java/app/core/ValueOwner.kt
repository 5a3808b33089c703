package app.core

/**
 * Holds a value computed on demand; null until there is one.
 */
interface ValueOwner {
    val value: Any?
}
