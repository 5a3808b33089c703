package app.core

/**
 * Acquire and release are separate calls, so a caller must call unlock on every path, including
 * exceptions.
 */
interface Lockable {
    /** Acquire the lock. */
    fun lock()

    /** Release the lock. */
    fun unlock()
}
