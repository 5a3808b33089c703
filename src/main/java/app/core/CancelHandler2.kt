/*
 * Cancellation callback that removes the registration's observer from its owner for any cause,
 * including null.
 */
package app.core

class CancelHandler2(
    val owner: StateUpdater<*>,
    val registration: StateUpdater.Registration
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        owner.removeListener(registration.observer)
    }
}
