/*
 * Wraps a no-argument lambda in a class whose invoke runs it.
 */
package app.core

class ActionWrapper(
    private val action: () -> Unit
): () -> Unit {

    override fun invoke() {
        action()
    }
}
