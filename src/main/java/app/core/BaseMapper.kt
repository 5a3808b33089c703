package app.core

/**
 * Base of the mappers producing values of type A; it declares no members of its own.
 */
interface BaseMapper<A : Any>
