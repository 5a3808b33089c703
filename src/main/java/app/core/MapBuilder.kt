/*
 * Wraps Kotlin's map builders. The vararg forms go through mapOf, so a repeated key keeps its last
 * value and iteration follows the order of the pairs.
 */
package app.core

/** The maps the JSON-RPC request parameters are built from; each is Kotlin's map builder. */
object MapBuilder {

    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    fun <K, V> ofAll(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    /**
     * This is the only builder whose result the caller can change.
     */
    fun <K, V> mutableMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = kotlin.collections.mutableMapOf(*pairs)

    fun <K, V> toMap(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

    fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()

    /**
     * Typed as LinkedHashMap, so callers can rely on insertion order.
     */
    fun <K, V> toLinkedMap(vararg pairs: Pair<K, V>): LinkedHashMap<K, V> = linkedMapOf(*pairs)
}
