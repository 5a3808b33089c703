/*
 * Collector that takes download progress keyed by video play id and writes it into every StripItem
 * of the adapter's strip data. It redraws items only while the adapter's lifecycle is at least
 * RESUMED.
 */
package app.core

import androidx.lifecycle.Lifecycle
import cz.obvano.domain.model.StripItem

class ProgressUpdater(
    private val adapter: EpisodesAdapter
) : ValueCollector<Map<String, Float?>> {
    override suspend fun emit(value: Map<String, Float?>) {
        adapter.stripData.items.filterIsInstance<StripItem>().forEachIndexed { index, stripItem ->
            stripItem.downloadProgress = value[stripItem.additionals?.videoPlayId ?: ""]

            if (adapter.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    adapter.notifyItemChanged(index)
                } catch (exception: java.lang.IllegalStateException) {
                    // The catch sits inside the per-item loop, so an IllegalStateException from
                    // notifyItemChanged is logged and the remaining items are still updated.
                    AppLogger.logThrowable(exception)
                }
            }
        }
    }
}
