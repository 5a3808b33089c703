/*
 * Reading the stored index returns the value and any other index returns null. set always throws
 * IllegalStateException, and size is always 1.
 */
package app.core

/**
 * Holds a single element at a fixed index.
 */
class SingletonList<out T>(val value: T, val index: Int) : BackingCollection<T>() {
    override val size: Int
        get() = 1

    override fun get(index: Int): T? {
        return if (index == this.index) {
            value
        } else {
            null
        }
    }

    override operator fun set(index: Int, value: @UnsafeVariance T) {
        throw IllegalStateException()
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        // The first next() clears this flag, so a second next() throws NoSuchElementException.
        var hasNext = true
        override fun hasNext() = hasNext
        override fun next(): T = if (hasNext) {
            hasNext = false
            value
        } else throw NoSuchElementException()
    }

}
