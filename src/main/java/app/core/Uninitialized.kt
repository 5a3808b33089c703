package app.core

/**
 * The value a lazy holds before its initializer has run.
 */
object Uninitialized {
    /** The marker itself, as lazies read it. */
    val VALUE: Any get() = this
}
