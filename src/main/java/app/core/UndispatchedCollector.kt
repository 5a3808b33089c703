/*
 * Wraps a ValueEmitter so that every emit goes through h2a.T. Each call passes the upstream
 * context, a value computed once by hq7.b, and a lambda that forwards the value to the wrapped
 * collector.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class UndispatchedCollector<T>(collector: ValueEmitter<in T>, val upstream: CoroutineContext) : ValueEmitter<T> {
    private val threadContext = hq7.b(upstream)
    private val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        h2a.T(upstream, value, threadContext, emitRef)
    }
}
