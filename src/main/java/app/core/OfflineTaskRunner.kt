package app.core

/** Runs the offline store's tasks, each on a thread of its own named after the task. */
object OfflineTaskRunner {
    fun execute(name: String, task: (Thread) -> kotlin.Unit): Thread = DelayedExecutor.execute(name, task)
}
