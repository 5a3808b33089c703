/*
 * Walks indices 0 until size through the subclass's elementAt, and lets remove() delete the
 * element last returned, at most once per next().
 */
package app.core

abstract class IndexedIterator<T>(var size: Int) : Iterator<T> {

    abstract fun elementAt(index: Int): T
    abstract fun removeAt(index: Int)

    private var index = 0
    private var canRemove = false

    override fun hasNext() = index < size

    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        return elementAt(index++).also {
            canRemove = true
        }
    }

    fun remove() {
        check(canRemove) { "Call next() before removing an element." }
        // index steps back onto the removed slot and size drops by one, so hasNext checks against
        // the shortened range.
        removeAt(--index)
        size--
        canRemove = false
    }
}
