package cz.obvano.core.adapters

import cz.obvano.domain.model.StripItem
import kotlinx.coroutines.CoroutineScope
import shared.ChannelsCountInfo

/**
 * Reports the current item count and the first strip's value to the
 * adapter's count callback, if one is set.
 */
public class StripCountNotifier(val adapter: ChannelsAdapter) : suspend (CoroutineScope) -> Unit {
    /** Runs the report in a scope of its own, for callers outside a task. */
    suspend fun run() = kotlinx.coroutines.coroutineScope { invoke(this) }

    override suspend fun invoke(scope: CoroutineScope) {
        val onCountChanged = adapter.onCountChanged
        // Nothing is read from the adapter when no callback is set.
        if (onCountChanged != null) {
            val itemCount = adapter.itemCount
            val first = adapter.snapshot().items.firstOrNull()
            // When the snapshot is empty or its first entry is not a strip, the count is reported
            // with a null color.
            val item = first as? StripItem
            onCountChanged(ChannelsCountInfo(itemCount, item?.colorString))
        }
    }
}
