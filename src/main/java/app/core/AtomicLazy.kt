package app.core

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A lazy value whose initializer may run on several threads at once; the first result that is
 * stored wins and is returned to every caller.
 *
 * @see Lazy
 * @see kotlin.LazyThreadSafetyMode
 */
class AtomicLazy<T>(initializer: () -> T) : Lazy<T>, Serializable
{
    companion object
    {

        // The updater finds the field by the name "d" and needs it volatile; renaming d or
        // dropping @Volatile makes newUpdater throw when the companion is initialized.
        @JvmField
        val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy::class.java, Any::class.java, "d")
    }

    @Volatile
    @JvmField
    var initializer: (() -> T)? = initializer

    /**
     * This is where the lazily-initialized value is stored after initialization.
     * The field is looked up by the name "d" through [VALUE_UPDATER].
     */
    @Volatile
    @JvmField
    var d: Any? = Uninitialized

    // Serialization stores a ResolvedValue built from value, so serializing runs the initializer
    // if it has not run yet.
    private fun writeReplace(): Any = ResolvedValue(value)

    override val value: T
        get() {
            val v = this.d

            /**
             * If the value is already there, just return it
             */
            if (v !== Uninitialized) {
                @Suppress("UNCHECKED_CAST") return v as T
            }

            /**
             * Get the block that initializes the value
             */
            val initializer = this.initializer
            if (initializer != null) {

                /**
                 * Run the block and calculate the result value. We can have multiple threads calculating in parallel.
                 */
                val newValue = initializer()

                while (true) {

                    /**
                     * One of the threads has to win and have its calculation as the lazy value
                     */
                    if (!VALUE_UPDATER.compareAndSet(this, Uninitialized, newValue)) {

                        /**
                         * A losing thread gives up once another thread has stored its value
                         */
                        if (VALUE_UPDATER.get(this) !== Uninitialized) {
                            break
                        }
                        continue
                    }

                    /**
                     * The winning thread drops the initializer and returns its own calculation
                     */
                    this.initializer = null
                    return newValue
                }

            }

            /**
             * Some thread has stored the value, so it is safe to reread it
             */
            return this.d as T

        }

    override fun isInitialized(): Boolean = this.d !== Uninitialized

    // Checks d before touching value, so toString never runs the initializer.
    override fun toString(): String = if (this.d !== Uninitialized)
        value.toString() else
        "Lazy value not initialized yet."
}
