/*
 * Combines a coroutine scope and a send channel into one object by delegating to both.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ScopedSendChannel<T>(
    private val scope: CoroutineScope,
    private val channel: SendChannel<T>
) : ScopedChannel<T>, CoroutineScope by scope, SendChannel<T> by channel {

    // Suspends until the scope's job completes, then always runs [m].
    override suspend fun sendSuspending(m: () -> Unit) = try {
        suspendCancellableCoroutine<Unit> {
            // Fires immediately if the job has already completed. A missing job throws, but the
            // finally block still runs m.
            coroutineContext[Job]?.invokeOnCompletion { _ ->
                it.resume(Unit)
            } ?: throw IllegalStateException("Internal error, context should have a job.")
        }
    } finally {
        m()
    }
}
