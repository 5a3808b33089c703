/*
 * Gives the large strip two placeholder items as its first data, so cells show before real pages
 * arrive; invoking the job runs it, and the passed scope goes unused.
 */
package cz.obvano.core.adapters

import androidx.paging.PagingData
import app.core.PlaceholderItem
import kotlinx.coroutines.CoroutineScope

class LargeStripInitJob(
    private val adapter: LargeStripAdapter
) : suspend (CoroutineScope) -> Unit {
    /** The launch form; [continuation] is not used. */
    constructor(adapter: LargeStripAdapter, continuation: Any?) : this(adapter)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val items = listOf(PlaceholderItem(), PlaceholderItem())
        adapter.submitData(adapter.lifecycle, PagingData.from<app.core.EmptyMarker2>(items))
    }
}
