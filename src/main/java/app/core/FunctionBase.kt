package app.core

/**
 * The common supertype of the numbered function interfaces: the standard kotlin.Function.
 */
typealias FunctionBase<R> = kotlin.Function<R>
