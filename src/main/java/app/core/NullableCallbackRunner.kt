/*
 * Callable wrapper that runs the callback if one is present and does nothing when it is null.
 */
package app.core

internal class NullableCallbackRunner(
    private val callback: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
