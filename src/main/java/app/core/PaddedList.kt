package app.core

/**
 * A list read by position.
 */
interface PaddedList<T> {
    fun itemAt(index: Int): T
}
