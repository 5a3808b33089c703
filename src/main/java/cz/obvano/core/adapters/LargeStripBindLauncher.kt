/*
 * Given a position, launches work in the adapter's mainScope that gets a color for it from the
 * strip adapter and, if one is found, reports it to onPositionSelected.
 */
package cz.obvano.core.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LargeStripBindLauncher(
    private val holder: LargeStripAdapter,
    private val binding: PageLayoutAdapter.LargeStripViewHolder,
    private val adapter: PageLayoutAdapter
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        adapter.mainScope.launch {
            val context = binding.binding.root.context
            holder.getVibrantColorForPosition(context, it)?.let {
                // The switch to Dispatchers.Main keeps the UI callback on the main thread,
                // whatever dispatcher mainScope uses.
                withContext(Dispatchers.Main) { adapter.onPositionSelected?.invoke(it) }
            }
        }
    }
}
