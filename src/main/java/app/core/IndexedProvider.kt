/*
 * Result sequence that can also yield a view for one index.
 */
package app.core

interface IndexedProvider<T> : ResultSequence<T> {
    fun indexedView(index: Int): ResultSequence<T>
}
