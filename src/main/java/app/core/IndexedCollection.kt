package app.core

/**
 * A collection read by index.
 */
interface IndexedCollection<T> {
    fun get(index: Int): T
    fun size(): Int
}
