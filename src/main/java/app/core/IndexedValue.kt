/*
 * An immutable pair of a position and a value, covariant in T.
 */
package app.core

data class IndexedValue<out T>(val index: Int, val value: T)
