package app.core

object ThreadLocalHolder {
    /**
     * JvmField exposes ZERO to Java callers as a plain static field.
     */
    @JvmField
    val ZERO = 0

    init {
        // Creates four thread-local slots; the array is not kept.
        val locals = arrayOfNulls<ThreadLocal<Any?>>(4)
        for (i in 0 until 4) {
            locals[i] = ThreadLocal()
        }
    }
}
