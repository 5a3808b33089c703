/*
 * Calls the wrapped callback when set; with null, invoking does nothing.
 */
package app.core

class OptionalCallbackInvoker(val callback: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        callback?.invoke()
    }
}
