/*
 * Maps a result sequence to its iterator, usable as a plain function value.
 */
package app.core

internal class IteratorMapper<T> : (ResultSequence<T>) -> Iterator<T> {
    override fun invoke(sequence: ResultSequence<T>): Iterator<T> {
        return sequence.iterator()
    }
}
