/*
 * Callable wrapper that runs the given action when present and otherwise does nothing.
 */
package app.core

@Suppress("Unused")
public class OptionalAction(private val action: (() -> Unit)?) : () -> Unit {
    public override operator fun invoke(): Unit = action?.invoke() ?: Unit
}
