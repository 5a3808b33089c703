package cz.obvano.core.adapters

import cz.obvano.domain.model.StripItem

import shared.Delays
import shared.PageData
import shared.Stream
import shared.StreamOps
import shared.TaskScope

/**
 * After a short delay, hands each page the strips stream emits to the adapter, in order.
 */
class StripCollectJob(
    val strips: Stream<PageData<StripItem>>,
    val adapter: ChannelsAdapter
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        Delays.delay(5L)
        StreamOps.collectWith(strips, StripCollectCollector(adapter))
    }
}
