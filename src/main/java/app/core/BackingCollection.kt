package app.core

/**
 * A small index-addressed store: get returns null for an empty slot.
 */
abstract class BackingCollection<out T> : Iterable<T> {
    abstract val size: Int
    abstract operator fun set(index: Int, value: @UnsafeVariance T)
    abstract operator fun get(index: Int): T?
}
