package app.core

import androidx.paging.PagingData
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.flow.Flow

interface StripSource {

    /**
     * Delivers the loaded strips through the sink instead of returning them.
     */
    fun loadStrips(results: Flow<PagingData<StripItem>>): Unit = setCollector(results)

    /** The same delivery under the name most strip adapters take it by; each adapter overrides one of the two. */
    fun setCollector(flow: Flow<PagingData<StripItem>>): Unit = loadStrips(flow)
}
