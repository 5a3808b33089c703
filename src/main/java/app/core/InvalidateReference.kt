/*
 * A no-argument callback that sets the receiver's invalidated value to false.
 */
package app.core

class InvalidateReference(private val receiver: InvalidationSource) : () -> Unit {
    override fun invoke() {
        receiver.invalidated.update(false)
    }
}
