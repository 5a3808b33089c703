/*
 * Each time the large strip's refresh settles into NotLoading, passes its item count and last
 * item's affiliation to the adapter's callback through LargeStripNotifier.
 */
package cz.obvano.core.adapters

import androidx.paging.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

class LargeStripLoader(
    private val adapter: LargeStripAdapter
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launch form; [continuation] is not used. */
    constructor(adapter: LargeStripAdapter, continuation: Any?) : this(adapter)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // Keyed on refresh alone, so append or prepend changes never fire; collect does not end on
        // its own, so load suspends until its scope is cancelled.
        adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.filter { it.refresh is LoadState.NotLoading }.collect {
            withContext(Dispatchers.Main) {
                LargeStripNotifier(adapter).notify(this)
            }
        }
    }
}
