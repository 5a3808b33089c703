package app.core

/**
 * The continuation of a suspended call that can be cancelled: kotlinx.coroutines' CancellableContinuation.
 */
typealias ContinuationRef<T> = kotlinx.coroutines.CancellableContinuation<T>
