package core

/** Adds element to the collection (the list of stream keys, the listeners). */
fun <T> MutableCollection<T>.addThis(element: T) {
    add(element)
}

/** Removes element from the collection. */
fun <T> MutableCollection<T>.removeThis(element: T) {
    remove(element)
}
