/*
 * Adapts a ResultSequence to its iterator as a one-argument function object.
 */
package app.core

object RatingToIteratorFunction : Function1<ResultSequence, Iterator<*>> {
    override operator fun invoke(it: ResultSequence): Iterator<*> = it.iterator()
}
