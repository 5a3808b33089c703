/*
 * Presents a MutableList in reverse order without copying it. Reads, writes, inserts and removals
 * go straight to delegate after the index is mapped with reverseIndex or reverseInsertIndex, so a
 * change made through either view shows in the other. ReversedListIterator wraps the delegate's
 * own iterator and swaps its forward and backward moves.
 */
package app.core

class ReversedList<T>(val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override val size: Int
        get() = delegate.size

    override fun add(index: Int, element: T) {
        delegate.add(reverseInsertIndex(index, this), element)
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(reverseIndex(index, this))
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(reverseIndex(index, this), element)
    }

    override fun iterator(): MutableIterator<T> {
        return ReversedListIterator(this, 0)
    }

    override fun listIterator(): MutableListIterator<T> {
        return ReversedListIterator(this, 0)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return ReversedListIterator(this, index)
    }

    override fun get(index: Int): T {
        return delegate[reverseIndex(index, this)]
    }

    /**
     * Clearing does not depend on order, so no index mapping is needed.
     */
    override fun clear() {
        delegate.clear()
    }

    private class ReversedListIterator<T>(private val reversedList: ReversedList<T>, index: Int) : MutableListIterator<T> {

        private val delegate = reversedList.delegate.listIterator(reverseInsertIndex(index, reversedList))

        override fun add(element: T) {
            // After delegate.add the cursor sits after the new element; stepping back puts that
            // element on the reversed view's previous side, so next() does not return it but
            // previous() does.
            delegate.add(element)
            delegate.previous()
        }

        override fun hasNext(): Boolean {
            return delegate.hasPrevious()
        }

        override fun hasPrevious(): Boolean {
            return delegate.hasNext()
        }

        override fun next(): T {
            return delegate.previous()
        }

        override fun nextIndex(): Int {
            // Converts the delegate's cursor position: with 3 elements and the delegate cursor at
            // its end, previousIndex is 2, so nextIndex is 2 - 2 = 0.
            return reversedList.lastIndex - delegate.previousIndex()
        }

        override fun previous(): T {
            return delegate.next()
        }

        override fun previousIndex(): Int {
            return reversedList.lastIndex - delegate.nextIndex()
        }

        override fun remove() {
            delegate.remove()
        }

        override fun set(element: T) {
            delegate.set(element)
        }
    }

}
