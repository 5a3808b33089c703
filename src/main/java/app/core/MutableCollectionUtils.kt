package app.core

/** Collection helpers called in the Java form (collection first). */
object MutableCollectionUtils {

    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, elements: Array<out T>): Boolean = collection.addAll(elements)

    @JvmStatic
    fun <T> remove(collection: MutableCollection<in T>, element: T): Boolean = collection.remove(element)
}
