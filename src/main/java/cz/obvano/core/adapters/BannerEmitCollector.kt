/*
 * Reports each paging load-state change to the adapter's onPageLoaded callback on the main thread.
 */
package cz.obvano.core.adapters

import androidx.paging.CombinedLoadStates

import app.core.PageLoadResult

import cz.obvano.domain.model.StripItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BannerEmitCollector(private val adapter: BannerAdapter) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        withContext(Dispatchers.Main) {
            // The attribute is null when the snapshot is empty or its last item isn't a StripItem.
            adapter.onPageLoaded?.invoke(PageLoadResult(adapter.itemCount, (adapter.snapshot().items.lastOrNull() as? StripItem)?.attribute))
        }
    }
}
