/*
 * Callback that takes one value of type `T` through `accept`.
 */
package app.core

interface Consumer<T> {
    fun accept(value: T)
}
