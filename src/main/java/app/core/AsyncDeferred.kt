package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** Starts block in scope and hands back its deferred result. */
fun <T> asyncDeferred(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
    scope.async(block = block)

/** The same, started in this scope. */
@JvmName("asyncDeferredIn")
fun <T> CoroutineScope.asyncDeferred(block: suspend CoroutineScope.() -> T): Deferred<T> = asyncDeferred(this, block)
