package app.core

object CollectionHelpers {
    /** Adds element to the collection (a list takes repeats). */
    fun <T> addElement(collection: MutableCollection<T>, element: T): Boolean = collection.add(element)
}
