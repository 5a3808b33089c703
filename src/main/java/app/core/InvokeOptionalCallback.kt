/*
 * Adapts a nullable callback to a non-null Function0; when the callback is null, invoking does
 * nothing.
 */
package app.core

internal class InvokeOptionalCallback(private val callback: Function0<Unit>?) : Function0<Unit> {
    override operator fun invoke() {
        callback?.invoke()
    }
}
