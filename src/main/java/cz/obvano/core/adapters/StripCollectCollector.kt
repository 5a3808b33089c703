/*
 * Submits each paging update to ChannelsAdapter on its lifecycle, mapping items through
 * StripPassthrough, which returns them unchanged.
 */
package cz.obvano.core.adapters

import cz.obvano.domain.model.StripItem

import androidx.paging.PagingData
import shared.PageDataTransforms

class StripCollectCollector(val adapter: ChannelsAdapter) : suspend (PagingData<StripItem>) -> Unit {
    override suspend fun invoke(value: PagingData<StripItem>) {
        adapter.submitData(adapter.lifecycle, PageDataTransforms.map(value, StripPassthrough()))
    }
}
