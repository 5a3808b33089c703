/*
 * Pairs elements with their positions, asking the provider for a new iterator on each iteration.
 */
package app.core

class LazyIteratorSequence<T>(
    private val iteratorProvider: () -> Iterator<T>,
) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = iteratorProvider().withIndex()
}
