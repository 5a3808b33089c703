/*
 * Interrupts the thread that created it when it is cancelled, unless dispose() gets there first,
 * and tracks this with a lock-free state field. invoke moves the state from 0 to 2, interrupts the
 * thread, then sets 3. dispose moves the state from 0 to 1 and calls onCancel. Once one side
 * leaves state 0, the other does nothing further. The exception is dispose, which spins while the
 * state is 2 and, at 3, clears the interrupt flag with Thread.interrupted().
 */
package app.core

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal class CancellableSuspension(
    private val delegate: CoroutineJob,
) : CancelHandler {

    companion object {

        private val stateUpdater = AtomicIntegerFieldUpdater.newUpdater(
            CancellableSuspension::class.java,
            "_state\$volatile"
        )

        private fun throwIllegalState(state: Int): Nothing {
            throw IllegalStateException("Illegal state $state")
        }
    }

    /**
     * This is captured at construction, so the object must be created on the thread that
     * cancellation should interrupt.
     */
    private val mThread: Thread = Thread.currentThread()

    var onCancel: Listener? = null

    // 0: initial, 1: disposed, 2: interrupting, 3: interrupted
    @Volatile
    private var `_state$volatile` = 0

    override fun invoke(cause: Throwable) {
        while (true) { // lock-free loop on state
            when (val currentState = stateUpdater.get(this)) {
                0 -> if (stateUpdater.compareAndSet(
                        this,
                        currentState,
                        2
                    )
                ) break // trigger interruption
                1, 2, 3 -> return // quit on cancelledState
                else -> throwIllegalState(currentState)
            }
        }
        mThread.interrupt()
        stateUpdater.set(this, 3) // only one transition from 2 -> 3
    }

    /**
     * Call this at most once: a second call sees state 1 and throws IllegalStateException.
     */
    fun dispose() {
        while (true) { // lock-free loop on state
            when (val currentState = stateUpdater.get(this)) {
                0 -> if (stateUpdater.compareAndSet(
                        this,
                        currentState,
                        1
                    )
                ) {
                    onCancel?.onEvent()
                    return
                } // trigger dispose

                2 -> continue
                3 -> {
                    //undo the interruption
                    Thread.interrupted()
                    return
                }

                else -> throwIllegalState(currentState)
            }
        }
    }
}
