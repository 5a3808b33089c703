package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * The receiver of a simple channel flow's producer: a scope that sends into the flow's channel.
 */
interface ScopedChannel<T> : CoroutineScope, SendChannel<T> {
    /**
     * Suspends until the producer's scope completes, then runs [m].
     */
    suspend fun sendSuspending(m: () -> kotlin.Unit)
}
