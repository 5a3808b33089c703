package app.core

import okhttp3.internal.concurrent.Task

/**
 * A named task on OkHttp's task runner: execute() runs it once and returns the delay in
 * nanoseconds to its next run, or -1 for none.
 */
abstract class BaseTask(name: String, cancelable: Boolean) : Task(name, cancelable) {
    abstract fun execute(): Long

    override fun runOnce(): Long = execute()
}
