package app.core

/**
 * Holds one value.
 */
interface ItemHolder<T> {
    val value: T
}
