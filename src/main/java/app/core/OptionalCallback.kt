/*
 * Wraps an optional callback, so invoking runs it, or does nothing when it is null.
 */
package app.core

class OptionalCallback(private val callback: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke()
    }
}
