/*
 * Suspends a producer until its channel closes or it is cancelled, then runs block either way;
 * calling it outside the producer's own coroutine throws IllegalStateException.
 */
package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}
