/*
 * Wraps an iterator and lazily yields only the first element for each key that keySelector
 * computes.
 */
package app.core

class DistinctIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()
    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            // add is false for a key already seen, so that element is skipped; every key stays
            // held while iterating.
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
