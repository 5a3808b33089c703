/*
 * An invokable wrapper that does nothing when its callback is null.
 */
package app.core

class NullableInvokeAction(private val action: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        action?.invoke()
    }
}
