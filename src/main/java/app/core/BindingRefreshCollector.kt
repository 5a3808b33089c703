/*
 * On each emitted value, limits the owner's animation view to frames 0 to 1 and starts playing it.
 */
package app.core

class BindingRefreshCollector(private val owner: BindingOwner) :
    ValueEmitter<Unit> {
    override suspend fun emit(value: Unit) {
        owner.binding.animationView.setFrameRange(0, 1)
        owner.binding.animationView.play()
    }
}
