package cz.obvano.core.adapters

import androidx.paging.PagingData
import app.core.PlaceholderItem
import kotlinx.coroutines.CoroutineScope

class LargeStripInitJob(
    private val adapter: LargeStripAdapter
) {
    /**
     * Shows two placeholders until a later submitData replaces them.
     */
    suspend fun run(scope: CoroutineScope) {
        val items = listOf(PlaceholderItem(), PlaceholderItem())
        adapter.submitData(adapter.lifecycle, PagingData.from(items))
    }
}
