/*
 * Routes logging through forest, a BroadcastTree that passes each call to every tree in the trees
 * array, in array order. The array is replaced as a whole rather than edited, and each broadcast
 * reads it once. While it is empty, every call does nothing. Each LogTree also carries a
 * per-thread tag.
 */
package app.core

object LogRouter {
    val forest = BroadcastTree(0)

    /**
     * Volatile, so a newly assigned array is seen by all logging threads; a swap during a
     * broadcast does not affect the array already being iterated.
     */
    @Volatile
    var trees = arrayOf<LogTree>()

    abstract class LogTree {
        // Each thread sees its own value, which is null until that thread sets one.
        val tag = ThreadLocal<String>()

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun logException(message: Exception?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)

        abstract fun logThrowable(t: Throwable?)

        abstract fun info(message: String?, vararg args: Any?)

        abstract fun warning(message: String?, vararg args: Any?)
    }

    /**
     * Forwards every call to each tree in [trees].
     */
    class BroadcastTree(i: Int) : LogTree() {
        override fun logException(message: Exception?, vararg args: Any?) {
            // The spread operator passes the same argument list on, not one nested array.
            trees.forEach { it.logException(message, *args) }
        }

        override fun logThrowable(t: Throwable?) {
            trees.forEach { it.logThrowable(t) }
        }

        override fun info(message: String?, vararg args: Any?) {
            trees.forEach { it.info(message, *args) }
        }

        override fun warning(message: String?, vararg args: Any?) {
            trees.forEach { it.warning(message, *args) }
        }

        override fun verbose(message: String?, vararg args: Any?) {
            trees.forEach { it.verbose(message, *args) }
        }

        override fun debug(message: String?, vararg args: Any?) {
            trees.forEach { it.debug(message, *args) }
        }
    }
}
