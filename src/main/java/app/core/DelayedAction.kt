/*
 * Wraps a block as a QueuedTask whose runOnce calls the block and returns -1.
 */
package app.core

class DelayedAction(name: String?, private val block: () -> Unit) : QueuedTask(name, true) {
    override fun runOnce(): Long {
        block()
        return -1L
    }
}
