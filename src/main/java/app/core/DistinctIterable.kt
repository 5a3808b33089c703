package app.core

/**
 * A sequence whose iterator wraps the [source] iterator together with the [keySelector].
 */
class DistinctIterable<T, K>(private val source: ResultSequence<T>, private val keySelector: (T) -> K) : ResultSequence<T> {
    /**
     * Each call wraps a new source iterator, so every iteration starts from the beginning.
     */
    override fun iterator(): Iterator<T> = DistinctIterator(source.iterator(), keySelector)
}
