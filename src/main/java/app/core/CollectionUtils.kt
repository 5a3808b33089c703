package app.core

import java.util.Collections

/** Collection helpers called in the Java form (collection first), beside MutableCollectionUtils. */
object CollectionUtils {

    /** A read-only copy: later changes to the source list do not show through. */
    @JvmStatic
    fun <T> toImmutableList(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))

    /** The size of a collection, or the default for any other iterable (Kotlin's collectionSizeOrDefault, 10). */
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10

    @JvmStatic
    fun <T> addElement(collection: MutableCollection<in T>, element: T): Boolean = collection.add(element)

    @JvmStatic
    fun <T> removeElement(collection: MutableCollection<in T>, element: T): Boolean = collection.remove(element)
}
