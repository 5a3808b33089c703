package app.core

import okhttp3.internal.concurrent.Task

/** A named OkHttp task; runOnce runs it and returns the delay to its next run, or -1. */
abstract class NamedRunnable(name: String, cancelable: Boolean) : Task(name, cancelable)
