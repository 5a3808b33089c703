package app.core

/**
 * A reference to the constructor of [owner], usable as a function value.
 */
open class ConstructorReference(@JvmField val owner: Class<*>)
