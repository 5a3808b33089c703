package app.core

import java.util.LinkedHashMap

/**
 * LinkedHashMap arguments: initial capacity 0, load factor 0.75, access order on.
 */
class LruCache<K : Any, V : Any> {
    // Access order: iteration runs from least to most recently used.
    private val map = LinkedHashMap<K, V>(0, 0.75f, true)

    /**
     * Returns the value previously stored under the key, or null.
     */
    fun put(key: K, value: V): V? = map.put(key, value)
}
