/*
 * Wraps an optional callback and runs it when invoked; with null it does nothing.
 */
package app.core

internal class InvokeInfoErrorCoroutine2(private val callback: Function0<Unit>?) {
    operator fun invoke() {
        callback?.invoke()
    }
}
