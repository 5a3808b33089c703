@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/** The error handling of kotlinx.coroutines' catch operator. */
object FlowErrors {
    /** Collects upstream into collector; returns the upstream's failure, or null when it completed. */
    suspend fun <T> catchImpl(upstream: Flow<T>, collector: FlowCollector<T>): Throwable? =
        upstream.catchImpl(collector)
}
