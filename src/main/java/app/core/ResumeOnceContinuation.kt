/*
 * Continuation that lets only one resume take effect, using a decision flag changed through an
 * atomic field updater.
 */
package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ResumeOnceContinuation<T>(delegate: Continuation<T>, context: CoroutineContext) :
    CoroutineContinuation<T>(delegate, context) {

    companion object {
        /**
         * The updater finds the field by its name string, so renaming the field makes this fail
         * when the companion is initialized.
         */
        @JvmField
        val decisionUpdater: AtomicIntegerFieldUpdater<ResumeOnceContinuation<*>> =
            AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation::class.java, "_decision\$volatile")
    }

    // Field name is looked up by decisionUpdater.
    @Volatile
    private var `_decision$volatile`: Int = 0

    /**
     * Decision 0 is switched to 2 by compare-and-set and the call returns without dispatching.
     * Decision 1 dispatches the result through the intercepted delegate. Any other value throws
     * "Already resumed".
     */
    override fun resumeWith(result: Any?) {
        while (true) {
            when (decisionUpdater.get(this)) {
                0 -> if (decisionUpdater.compareAndSet(this, 0, 2)) return
                1 -> break
                else -> throw IllegalStateException("Already resumed".toString())
            }
        }
        SuccessContinuation2.resumeCancellable(AppUtils.intercept(this.continuation), Uninitialized.toResult(result), null)
    }

    override fun dispatchResume(state: Any?) {
        resumeWith(state)
    }
}
