package cz.obvano.core.adapters

import common.StripLoadInfo
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope

class SmallStripNotifier(
    private val adapter: SmallStripAdapter
) {
    /**
     * The title is null when the snapshot is empty or
     * when the last item is not a StripItem.
     */
    suspend fun notify(scope: CoroutineScope) {
        adapter.onFilterChanged?.invoke(
            StripLoadInfo(
                adapter.itemCount,
                (adapter.snapshot().items.lastOrNull() as? StripItem)?.affiliation
            )
        )
    }
}
