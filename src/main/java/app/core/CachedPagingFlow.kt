/*
 * Collects upstream through a CachedPagingCollector, which emits PagingData to the given
 * collector.
 */
package app.core

import androidx.paging.PagingData

class CachedPagingFlow(
    private val upstream: ao6<*>
) : ai2<PagingData<Any>> {
    override suspend fun a(collector: bi2<PagingData<Any>>) {
        upstream.a(CachedPagingCollector<Any>(collector))
    }
}
