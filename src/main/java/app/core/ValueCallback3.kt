package app.core

/**
 * Convenience type for handling a callback of [Any].
 *
 * @param T the type of value to be passed
 */
interface ValueCallback3<T> {
    /**
     * Invoked when the callback is made and the value is [T].
     *
     * @param value the value received in the callback.
     */
    fun accept(value: T)
}
