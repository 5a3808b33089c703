package app.core

/**
 * Map builders: read-only maps from pairs, a mutable one, and the initial capacity for an
 * expected number of entries.
 */
object MapUtils {
    @JvmStatic
    fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> = mapOf(pair)

    @JvmStatic
    fun <K, V> mapOf(pair: KeyValuePair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair.first to pair.second)

    @JvmStatic
    fun <K, V> singleEntry(pair: Pair<K, V>): Map<K, V> = mapOf(pair)

    @JvmStatic
    fun <K, V> fromPairs(pairs: Array<out Pair<K, V>>): Map<K, V> = mapOf(*pairs)

    @JvmStatic
    fun <K, V> mutableFromPairs(pairs: Array<out Pair<K, V>>): MutableMap<K, V> = mutableMapOf(*pairs)

    /**
     * A hash map capacity that holds [expectedSize] entries without rehashing at the default
     * load factor of 0.75.
     */
    @JvmStatic
    fun capacityFor(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }
}
