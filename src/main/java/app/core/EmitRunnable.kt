/*
 * Runnable that resumes a waiting coroutine with Unit when it runs.
 */
package app.core

import kotlinx.coroutines.CancellableContinuation

class EmitRunnable(private val payload: CancellableContinuation<Unit>, private val dispatcher: TimeHolder) : Runnable {
    override fun run() {
        // resumeUndispatched resumes in the running thread and skips a new dispatch on this
        // dispatcher.
        with(this.payload) { dispatcher.resumeUndispatched(Unit) }
    }
}
