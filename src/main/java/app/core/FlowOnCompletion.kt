/*
 * Feeds the upstream flow into the collector, then runs onCompletion with null on a normal end. On
 * failure it runs onCompletion with the cause and rethrows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class FlowOnCompletion(
    val upstream: Flow<Any>,
    val onCompletion: suspend FlowCollector<Any>.(Throwable?) -> Unit
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // On failure the completion action gets the cause, then the failure is rethrown
            ThrowingCollector(e).invokeSafely(onCompletion, e)
            throw e
        }
        // On success the action runs through a SafeCollector bound to the current context; the
        // finally block releases it even if the action throws.
        val safeCollector = SafeCollector(collector, currentCoroutineContext())
        try {
            safeCollector.onCompletion(null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
