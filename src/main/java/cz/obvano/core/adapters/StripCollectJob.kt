/*
 * Started by ChannelsAdapter.loadStrips: pauses briefly via Delays.delay(5L), then collects the
 * strip flow, handing every PagingData to StripCollectCollector until the scope is cancelled.
 */
package cz.obvano.core.adapters

import cz.obvano.domain.model.StripItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import shared.Delays
import androidx.paging.PagingData
import shared.StreamOps

class StripCollectJob(
    val strips: Flow<PagingData<StripItem>>,
    val adapter: ChannelsAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Delays.delay(5L)
        StreamOps.collectWith(strips, StripCollectCollector(adapter))
    }
}
