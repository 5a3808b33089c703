/*
 * Invokes the optional onReset callback when it is present and does nothing when it is null.
 */
package app.core

private class OptionalCallbackInvoker2(
    private val onReset: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onReset?.invoke()
    }
}
