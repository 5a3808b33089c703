/*
 * A covariant source of T that for loops can iterate through its iterator operator.
 */
package app.core

interface ResultSequence<out T> {
    operator fun iterator(): Iterator<T>
}
