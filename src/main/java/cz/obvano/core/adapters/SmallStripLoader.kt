/*
 * Mirrors the large strip loader for SmallStripAdapter: one notification per refresh reaching
 * NotLoading, sent on the main thread where the adapter's state is read.
 */
package cz.obvano.core.adapters

import androidx.paging.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

class SmallStripLoader(
    private val adapter: SmallStripAdapter
) {
    suspend fun load() {
        adapter.loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect {
                withContext(Dispatchers.Main) {
                    SmallStripNotifier(adapter).notify(this)
                }
            }
    }
}
