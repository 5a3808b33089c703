/*
 * Lets a coroutine raise an exception only after it has truly suspended, never synchronously.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends and rethrows the exception from a dispatched resumption.
suspend fun suspendAndThrow(ex: Exception): Nothing {
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // intercepted() routes the resumption through the caller's own dispatcher, so the
            // exception surfaces in the caller's context.
            continuation.intercepted().resumeWithException(ex)
        })
        COROUTINE_SUSPENDED
    }
}
