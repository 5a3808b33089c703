/*
 * Resume state that stores doWork's last result and label between calls.
 */
package app.core

import kotlin.coroutines.Continuation

class GetFirebaseTokenUseCaseContinuation(
    val useCase: GetFirebaseTokenUseCase,
    completion: Continuation<Any?>
) : ContinuationBase(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before passing itself back to doWork.
        label = label or Int.MIN_VALUE
        return useCase.doWork(this)
    }
}
