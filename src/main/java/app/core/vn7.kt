package app.core

import okhttp3.internal.concurrent.Task

/** OkHttp's task under its minified name: a() runs it once and returns the delay to its next run, or -1. */
abstract class vn7(name: String, cancelable: Boolean) : Task(name, cancelable) {
    abstract fun a(): Long

    override fun runOnce(): Long = a()
}
