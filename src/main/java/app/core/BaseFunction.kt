package app.core

/**
 * Supertype of the numbered function interfaces: the standard kotlin.Function.
 */
typealias BaseFunction<R> = kotlin.Function<R>
