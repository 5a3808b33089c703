/*
 * Waits one second, then asks the strip adapter for a color at the holder's current position and
 * reports it.
 */
package cz.obvano.core.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayedStripBind(
    holder: LargeStripAdapter,
    binding: PageLayoutAdapter.LargeStripViewHolder,
    adapter: PageLayoutAdapter
) {
    delay(1000)
    val context = binding.binding.root.context
    val absoluteAdapterPosition = binding.absoluteAdapterPosition
    holder.getVibrantColorForPosition(context, absoluteAdapterPosition)?.let {
        // The callback runs on the main thread, and nothing is reported when no color comes back.
        withContext(Dispatchers.Main) { adapter.onPositionSelected?.invoke(it) }
    }
}
