/*
 * Stores the vertical scroll offset of the fragment's list in the fragment each time the scroll
 * state changes.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView

import cz.obvano.mine.ui.mineFragment.MineFragment

class ScrollOffsetListener(
    private val fragment: MineFragment
): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The offset is saved on every state change, not only when scrolling stops.
        fragment.scrollOffset = fragment.binding.mineRv.computeVerticalScrollOffset()
    }
}
