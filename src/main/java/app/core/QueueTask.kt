package app.core

/** A named, optionally cancelable task on OkHttp's task runner. */
typealias QueueTask = okhttp3.internal.concurrent.Task
