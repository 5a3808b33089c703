/*
 * Iterates an IndexedCollection by position, from 0 up to size() - 1. next does not check bounds,
 * so hasNext must confirm an element remains first.
 */
package app.core

public class IndexedIterator2(private val list: IndexedCollection<Any?>) : Iterator<Any?> {
    private var index = 0

    override fun next(): Any? {
        return list.get(index++)
    }

    override fun hasNext(): Boolean {
        return index < list.size()
    }
}
