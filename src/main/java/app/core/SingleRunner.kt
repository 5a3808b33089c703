package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleRunner(isRunnerEnabled: Boolean) {

    private val holder = Holder(this, isRunnerEnabled)

    /**
     * Runs the suspending [block] in isolation. Concurrent callers compete for the isolation,
     * and only one will be able to enter it.
     * @param priority if two concurrent callers have conflicting priorities, only the one with
     * the higher priority value will remain, the other is cancelled or not started.
     */
    suspend fun runInIsolation(priority: Int, block: suspend () -> Unit) {
        try {
            // The Job of this scope is the handle registered in the holder, so cancelling it stops
            // block.
            coroutineScope {
                val newJob = coroutineContext[Job]
                    ?: error("Internal error. coroutineScope should've created a job.")

                // A losing caller returns normally without ever running block.
                if (!holder.tryEnqueue(priority, newJob)) {
                    return@coroutineScope
                }

                try {
                    block()
                } finally {
                    // Runs on normal completion, failure and cancellation alike, so the slot is
                    // always released.
                    holder.onFinish(newJob)
                }
            }
        } catch (e: RunnerCancelledException) {
            // Only cancellations issued by this runner are swallowed.
            if (e.runner !== this) {
                throw e
            }
        }
    }

    /**
     * Holder coordinates the competing callers of [runInIsolation] under its [lock].
     */
    class Holder(
        private val singleRunner: SingleRunner,
        private val isRunnerEnabled: Boolean,
    ) {
        private val lock = Mutex()
        /**
         * Only compared while job is non-null and active; a finished job loses to any caller.
         */
        private var priority: Int = 0
        private var job: Job? = null

        /**
         * Tries to enqueue the [newJob]. If it wins, the current job is cancelled and awaited;
         * otherwise false is returned and [newJob] should not run.
         */
        suspend fun tryEnqueue(priority: Int, newJob: Job): Boolean {
            lock.withLock {
                val curJob = job
                // A higher priority always wins. On a tie, the newcomer wins only when
                // isRunnerEnabled is set; otherwise the running job keeps its place.
                if (curJob == null || !curJob.isActive ||
                    this.priority < priority || this.priority == priority && isRunnerEnabled
                ) {
                    // Cancel and wait for the current job before taking its place.
                    curJob?.cancel(RunnerCancelledException(singleRunner))
                    // Joining under the lock means two blocks never overlap: the new one starts
                    // only after the old one has completed.
                    curJob?.join()
                    this.job = newJob
                    this.priority = priority
                    return true
                }
                return false
            }
        }

        suspend fun onFinish(finishedJob: Job) {
            lock.withLock {
                // A job that was already replaced must not clear its successor's registration.
                if (finishedJob === job) {
                    job = null
                }
            }
        }
    }

    class RunnerCancelledException(
        val runner: SingleRunner
    ) : CancellationException()
}
