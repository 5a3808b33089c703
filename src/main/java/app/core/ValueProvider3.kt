/*
 * Extends ValueProvider with a parameterless getValue that returns a T.
 */
package app.core

interface ValueProvider3<T> : ValueProvider<T> {

    fun getValue(): T
}
