package cz.obvano.core.adapters

import common.StripLoadInfo
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope

class LargeStripNotifier(
    private val adapter: LargeStripAdapter
) {
    /**
     * Needs at least one loaded item, since last() throws on an empty snapshot. The title is null
     * when the last item is not a StripItem.
     */
    suspend fun notify(scope: CoroutineScope) {
        adapter.onFilterChanged?.invoke(
            StripLoadInfo(
                adapter.itemCount,
                (adapter.snapshot().items.last() as? StripItem)?.affiliation
            )
        )
    }
}
