package app.core

/**
 * Function supertype of EightArgFunction: the standard kotlin.Function.
 */
typealias FunctionType<R> = kotlin.Function<R>
