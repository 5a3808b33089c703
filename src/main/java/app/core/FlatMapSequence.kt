/*
 * Lazily flattens a ResultSequence: each source item is passed to the transformer, the result is
 * expanded by the iterator function, and that iterator's elements are yielded before the next
 * source item is read. The inner iterator holds only the current non-empty expansion, so each
 * collection of this sequence walks the source once.
 */
package app.core

class FlatMapSequence<T : Any, R : Any, E : Any>(
    private val sequence: ResultSequence<T>,
    private val transformer: (T) -> R,
    private val iterator: (R) -> Iterator<E>
) : ResultSequence<E> {
    override fun iterator(): Iterator<E> = FlatMapIterator()

    private inner class FlatMapIterator : Iterator<E> {
        private val sourceIterator = sequence.iterator()
        private var currentIterator: Iterator<E>? = null

        override fun hasNext(): Boolean {
            while (true) {
                when {
                    currentIterator is Iterator<*> && currentIterator!!.hasNext() -> return true
                    currentIterator != null -> {
                        currentIterator = null
                    }

                    else -> {
                        if (!sourceIterator.hasNext()) return false
                        val item = sourceIterator.next()
                        val resolved = transformer(item)
                        val mapped = iterator(resolved)
                        // Empty expansions are never stored, so a source item that yields nothing
                        // is skipped and the loop pulls the next one; for example, sources
                        // expanding to [] then [a] emit only a.
                        if (mapped.hasNext()) {
                            currentIterator = mapped
                            return true
                        }
                    }
                }
            }
        }

        override fun next(): E {
            if (!hasNext()) throw NoSuchElementException()
            return currentIterator!!.next()
        }
    }
}
