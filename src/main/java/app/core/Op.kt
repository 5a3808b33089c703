package app.core

/**
 * An operation that reaches one decision, whichever thread proposes it first.
 */
abstract class Op {
    abstract fun decide(consensus: Any?): Any?
}
