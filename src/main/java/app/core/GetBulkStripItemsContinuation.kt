/*
 * Holds the suspended state of StripRepositoryImpl.getStripItemsWithParams. On resume it stores
 * the incoming result and sets the top bit of label. It then re-enters that method with itself as
 * the continuation.
 */
package app.core

import kotlin.coroutines.Continuation

class GetBulkStripItemsContinuation(
    val owner: StripRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationBase(continuation) {
    // Kept across suspension points by the owner
    var spilledOwner: StripRepositoryImpl? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return owner.getStripItemsWithParams(this)
    }
}
