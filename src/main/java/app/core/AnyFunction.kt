package app.core

/**
 * Supertype of the numbered function interfaces: the standard kotlin.Function.
 */
typealias AnyFunction<R> = kotlin.Function<R>
