/*
 * Lazily yields the source items whose predicate result equals matchValue, so false gives the
 * inverse of a plain filter. Each iterator reads its own source iterator and looks ahead by at
 * most one item, which hasNext and next share through state and nextItem.
 */
package app.core

internal class FilteringIterable<T>(private val source: Sequence<T>, private val matchValue: Boolean, private val predicate: Function1<T, Boolean>) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        return FilteringIterator()
    }
    private inner class FilteringIterator: Iterator<T> {
        val sourceIterator: Iterator<T> = source.iterator()
        // -1 for unknown, 0 for done, 1 for continue
        var state = -1
        var nextItem: T? = null

        /**
         * Consumes source items until one matches; if the source runs out first, it marks the
         * iterator done and leaves nextItem null.
         */
        fun calcNext() {
            while (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                if (predicate(item) == matchValue) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun next(): T {
            if (state == -1)
                calcNext()
            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            state = -1
            @Suppress ("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }

    }
}
