package app.core

/**
 * A handle whose dispose() releases a registration: kotlinx.coroutines' DisposableHandle.
 */
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
