package app.core

/**
 * Holds one value that can be replaced.
 */
class ValueHolder(@JvmField var value: Any?)
