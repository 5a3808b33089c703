package app.core

import cz.obvano.core.adapters.PageLayoutAdapter

/**
 * Posted when a vertical strip row is bound: lays its grid out again once the inner adapter is
 * set (vertical rows keep no scroll state of their own). [type] is the dispatch case, 13.
 */
class VerticalStripPostRunnable(
    private val holder: PageLayoutAdapter.VerticalStripViewHolder,
    private val type: Int,
) : Runnable {
    override fun run() {
        holder.binding.verticalStripRv.requestLayout()
    }
}
