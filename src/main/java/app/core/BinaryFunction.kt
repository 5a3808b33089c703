package app.core

/**
 * A function of two arguments: Kotlin's Function2 under a name Java code can name too.
 */
interface BinaryFunction<in P1, in P2, out R> : Function2<P1, P2, R>
