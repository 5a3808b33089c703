/*
 * Small collection helpers for guessing a result size and flattening a list of iterables.
 */
package app.core

/**
 * Non-collections report 10, since their size is unknown.
 */
fun <T> Iterable<T>.collectionSizeOrDefault(): Int = if (this is Collection<*>) this.size else 10


public fun <T> ArrayList<out Iterable<T>>.flatten(): ArrayList<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}
