/*
 * Wraps a sequence lazily: each call to iterator() opens a fresh iterator over the source, and the
 * transformer runs on one element only as next() pulls it.
 */
package app.core

private class MappedSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = MappedSequenceIterator(this)

    private class MappedSequenceIterator<T, R>(
        private val sequence: MappedSequence<T, R>
    ) : Iterator<R> {
        private val iterator = sequence.sequence.iterator()
        override fun hasNext() = iterator.hasNext()
        override fun next() = sequence.transformer(iterator.next())
    }

}
