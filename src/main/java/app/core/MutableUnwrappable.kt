/*
 * A read-only Map that can also return some other object, possibly null, through unwrap.
 */
package app.core

public interface MutableUnwrappable<K : Any, V : Any> : Map<K, V> {
    fun unwrap(): Any?
}
