package app.core

/**
 * A continuation resumed with a value or an exception: the standard Continuation.
 */
typealias ResumableContinuation<T> = kotlin.coroutines.Continuation<T>
