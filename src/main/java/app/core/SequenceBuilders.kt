/*
 * Static helpers that build ResultSequence instances. They wrap an iterator as a one-shot
 * sequence, flatten a sequence through FlatMapSequence, generate a sequence from a seed, and build
 * one from varargs, returning EmptySequence for empty input.
 */
package app.core

public open class SequenceBuilders : CommonUtils() {
    public companion object {
        // Wraps the iterator so that the resulting sequence can be iterated only once
        @JvmStatic
        public fun <T> asSequence(source: Iterator<T>): ResultSequence<T> {
            val sequence: ResultSequence<T> = object : ResultSequence<T> {
                override fun iterator(): Iterator<T> = source
            }
            // The anonymous sequence returns the same source iterator each time, and the
            // OneShotSequence wrapper limits it to one iteration.
            return if (sequence is OneShotSequence<*>) sequence else OneShotSequence(sequence)
        }

        @JvmStatic
        public fun unwrapIterable(sequence: ResultSequence<*>): ResultSequence<Any?> {
            // For a MappedSequence, the flatten starts from its source with its transformer fused
            // in; every other sequence is flattened with the identity function.
            return if (sequence is MappedSequence<*, *>) {
                    FlatMapSequence(sequence.source, sequence.transformer as Function1<Any?, Iterator<Any?>>, RatingToIteratorFunction.INSTANCE)
                } else {
                    FlatMapSequence(sequence as ResultSequence<Any?>, IdentityFunction.INSTANCE, RatingToIteratorFunction.INSTANCE)
                }
        }

        @JvmStatic
        public fun <T : Any> generateSequence(seed: T?, nextFunction: Function1<T, T?>): ResultSequence<T> {
            // A null seed gives the shared EmptySequence; any other seed starts a
            // GeneratedSequence together with nextFunction.
            return if (seed == null) {
                    EmptySequence.instance
                } else {
                    GeneratedSequence({ seed }, nextFunction)
                }
        }

        @JvmStatic
        public fun <T> listOfVararg(vararg v: T): ResultSequence<T> {
            // Zero arguments give the shared EmptySequence; otherwise the vararg array is viewed
            // through ArraySequences.asSequence.
            return if (v.isEmpty()) EmptySequence.instance else ArraySequences.asSequence(v)
        }
    }
}
