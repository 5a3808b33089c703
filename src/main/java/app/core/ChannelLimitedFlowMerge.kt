/*
 * Merges several flows into one channel-backed flow by collecting every source into a single
 * shared collector. collectTo hands each source to InstrumentUtils.asyncDeferred with the given
 * scope, and produceImpl runs collectTo inside a produce coroutine so the merged values reach the
 * returned channel.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel

internal class ChannelLimitedFlowMerge<T>(
    val sources: Iterable<Flow<T>>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Called when the flow is fused with new context or buffer settings; the same sources are
     * kept.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        ChannelLimitedFlowMerge(sources, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ElementList<T>) {
        // One collector is shared by all sources, so every emission goes to the same scope.
        val collector = ChannelCollector(scope)
        sources.forEach { source ->
            InstrumentUtils.asyncDeferred(scope) {
                source.collect(collector)
            }
        }
    }

    /**
     * The channel suspends senders when full and starts at once.
     */
    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(
            context = context,
            capacity = capacity,
            onBufferOverflow = BufferOverflow.SUSPEND,
            start = CoroutineStart.DEFAULT
        ) { collectTo(this) }
}
