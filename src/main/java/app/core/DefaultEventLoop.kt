package app.core

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The shared loop that runs delayed tasks for dispatchers without a timer of their own
 * (kotlinx.coroutines' DefaultExecutor): one daemon thread.
 */
class DefaultEventLoop private constructor() {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "kotlinx.coroutines.DefaultExecutor").apply { isDaemon = true }
    }

    /** Runs [task] on the loop's thread after [delayMillis] milliseconds. */
    fun schedule(delayMillis: Long, task: DelayedEventLoop.DelayedTask) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmStatic
        val instance = DefaultEventLoop()
    }
}
