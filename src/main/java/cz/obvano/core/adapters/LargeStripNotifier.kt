package cz.obvano.core.adapters

import common.StripLoadInfo
import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope

class LargeStripNotifier(
    private val adapter: LargeStripAdapter
) {
    /**
     * An empty snapshot gives a null title, since lastOrNull() finds no item. The title is null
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
