package app.core

/** Collection helpers in the static form (collection first) the collectors call. */
object CollectionUtils {

    @JvmStatic
    fun <T> addElement(collection: MutableCollection<in T>, element: T): Boolean = collection.add(element)

    @JvmStatic
    fun <T> removeElement(collection: MutableCollection<in T>, element: T): Boolean = collection.remove(element)
}
