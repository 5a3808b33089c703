package app.core

import okhttp3.internal.concurrent.Task

/**
 * A named task on OkHttp's task runner: onTimeout() runs it when it falls due and returns the
 * delay in nanoseconds to its next run, or -1 for none.
 */
abstract class NamedTask(name: String, cancelable: Boolean) : Task(name, cancelable) {
    abstract fun onTimeout(): Long

    override fun runOnce(): Long = onTimeout()
}
