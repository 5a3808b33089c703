@file:OptIn(kotlin.experimental.ExperimentalTypeInference::class)

package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

// Shared marker object.
val SENTINEL = Any()

/**
 * Returns a flow that hands each upstream value, together with a collector sending into the
 * resulting flow, to [transform]. A new upstream value cancels the transform still running.
 */
public fun <T, R> Flow<T>.simpleTransformLatest(
    @BuilderInference transform: suspend (FlowCollector<R>, T) -> Unit,
): Flow<R> =
    simpleChannelFlow<R> {
        // One emitter serves every transform run, since all of them send into the same channel.
        val collector = ChannelEmitter(this)
        collectLatest {
            transform(collector, it)
        }
    }
