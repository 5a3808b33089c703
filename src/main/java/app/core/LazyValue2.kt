/*
 * Lazy value that runs its initializer on the first read, caches the result and then drops the
 * initializer. Nothing is synchronized, so concurrent first reads may each run it. Serialization
 * forces evaluation and writes a ResolvedValue.
 */
package app.core

import java.io.Serializable

class LazyValue2<T>(initializer: () -> T) : Lazy<T>, Serializable {

    private var initializer: (() -> T)? = initializer
    /**
     * A sentinel marks the "not computed" state, so a computed null is still cached.
     */
    private var _value: Any? = Uninitialized.VALUE


    override val value: T
        get() {
            val current = _value
            if (current !== Uninitialized.VALUE) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }

            return initializer!!().also { computed ->
                _value = computed
                initializer = null
            }
        }

    override fun isInitialized(): Boolean = _value !== Uninitialized.VALUE

    override fun toString(): String = if (_value !== Uninitialized.VALUE) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = ResolvedValue(value)
}
