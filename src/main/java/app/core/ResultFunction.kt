package app.core

/**
 * Supertype of the numbered function interfaces: the standard kotlin.Function.
 */
typealias ResultFunction<R> = kotlin.Function<R>
