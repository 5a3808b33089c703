/*
 * Computes a value once by double-checked locking: a lock-free read of the volatile valueBacking,
 * then a second check under synchronized before the initializer runs. Serialization writes only
 * the resolved value.
 */
package app.core

import java.io.Serializable

class SafeLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {

    private var initializer: (() -> T)? = initializer
    @Volatile private var valueBacking: Any? = Uninitialized

    /**
     * The lock is the instance itself, so outside code that synchronizes on this object contends
     * with initialization.
     */
    private val lock = this

    override val value: T
        get() {
            val cached = valueBacking
            if (cached !== Uninitialized) {
                @Suppress("UNCHECKED_CAST")
                return cached as T
            }

            return synchronized(lock) {
                val lockedValue = valueBacking
                if (lockedValue !== Uninitialized) {
                    @Suppress("UNCHECKED_CAST")
                    lockedValue as T
                } else {
                    // If the initializer throws, valueBacking stays Uninitialized and the
                    // initializer is kept, so a later access tries again.
                    val typedValue = initializer!!()
                    valueBacking = typedValue
                    // Dropping the initializer releases whatever it captured.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = valueBacking !== Uninitialized

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * writeReplace reads value, which forces initialization before the object is serialized.
     */
    private fun writeReplace(): Any = ResolvedValue(value)
}
