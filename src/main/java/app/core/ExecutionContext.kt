package app.core

/**
 * The context a coroutine runs in: the standard CoroutineContext.
 */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
