/*
 * Runs the optional completion callback when invoked; a null callback does nothing.
 */
package app.core

class InfoErrorInvokeCoroutine(
    private val onComplete: Function0<Unit>?
) {
    suspend operator fun invoke() {
        onComplete?.invoke()
    }
}
