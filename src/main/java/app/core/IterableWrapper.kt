/*
 * Exposes any iterable as a result sequence by handing out its iterator.
 */
package app.core

class IterableWrapper(private val source: Iterable<Any?>) : ResultSequence<Any?> {

    override fun iterator(): Iterator<Any?> = source.iterator()
}
