/*
 * Merges two optional callbacks into one that runs first, then second, and skips either if it is
 * null.
 */
package app.core

internal class RunBothAction(private val first: (() -> Unit)?, private val second: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        first?.invoke()
        second?.invoke()
    }
}
