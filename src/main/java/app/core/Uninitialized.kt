package app.core

/**
 * The value a lazy holds before its initializer has run.
 */
object Uninitialized
