/*
 * Ignores the Throwable it receives and hands onElement, the stored element and the context to
 * ElementDelivery.deliver.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class CancellableResumeHandler(
    private val onElement: (Any?) -> Unit,
    private val element: Any?,
    private val context: CoroutineContext
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        ElementDelivery.deliver(onElement, element, context)
    }
}
