/*
 * Completion handler that removes the pending callback from the owner's handler whatever the
 * throwable is, including null.
 */
package app.core

class RemoveCallbacksAction(
    private val owner: HandlerOwner,
    private val callback: Runnable,
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        owner.handler.removeCallbacks(callback)
    }
}
