package app.core

/** Static list helpers for Java and for the reflection code; each is Kotlin's collection function. */
object ListUtils {

    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()

    /** The element at index, or null when index is outside the list. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> asList(array: Array<out T>): List<T> = array.asList()

    /** A read-only list of the same elements, in the smallest form for its size. */
    @JvmStatic
    fun <T> toReadOnlyList(list: List<T>): List<T> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.toList()
    }

    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>): ArrayList<T> = ArrayList(collection)

    /** The size of an iterable that is a collection, else default. */
    @JvmStatic
    fun <T> collectionSizeOrDefault(list: Iterable<T>, default: Int = 10): Int =
        if (list is Collection<*>) list.size else default

    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, iterable: Iterable<T>): List<T> = iterable.sortedWith(comparator)

    @JvmStatic
    fun <T : Comparable<T>> sort(list: MutableList<T>) = list.sort()
}
