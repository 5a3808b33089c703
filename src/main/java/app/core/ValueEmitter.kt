package app.core

import kotlinx.coroutines.flow.FlowCollector

/** A flow's collector under the first commit's name: the screens hand these to `Flow.collect`. */
interface ValueEmitter<T> : FlowCollector<T> {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    override suspend fun emit(value: T)
}
