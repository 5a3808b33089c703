/*
 * Adapts an EventPresenter into a function, passing each event to onEvent.
 */
package app.core

class EventForwarder(private val presenter: EventPresenter) : (AbstractTypeBase) -> Unit {
    override fun invoke(event: AbstractTypeBase) {
        presenter.onEvent(event)
    }
}
