/*
 * Continuation that resumes a suspended awaitClose call on its producer: invokeSuspend stores the
 * result, sets the top bit of label, then calls awaitClose again with this same object.
 */
package app.core

internal class AwaitCloseContinuation(
    @JvmField val producer: ScopedSendChannel<Any?>,
    completion: CoroutineContinuation<Any?>?
) : SuspendContinuationBase(completion) {
    @JvmField var block: (() -> Unit)? = null
    @JvmField var cancellable: CancellableContinuationHandle? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return producer.awaitClose(null, this)
    }
}
