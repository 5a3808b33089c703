package cz.obvano.core.adapters

import app.core.ForwardingFlowCollector

import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Collects the banner adapter's load states whenever the refresh state changes.
 */
class BannerCollectJob(private val adapter: BannerAdapter) {
    suspend fun run() {
        // Only a change in the refresh state passes through, so append or prepend updates alone
        // never fire the page-loaded callback.
        adapter.loadStateFlow.distinctUntilChangedBy(BannerItemSelector).collect(ForwardingFlowCollector(BannerEmitCollector(adapter)))
    }
}
