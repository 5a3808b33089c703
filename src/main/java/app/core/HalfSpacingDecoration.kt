/*
 * Spaces items by giving each side that faces a neighbour half the spacing, so adjacent items end
 * up about space apart and the outer edges get none.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HalfSpacingDecoration(space: Int) : RecyclerView.ItemDecoration() {
    /**
     * Truncates: space 9 gives 4, so the gap is 8.
     */
    val halfSpacing = (space / 2.0f).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no holder gets NO_POSITION (-1), so its left offset is 0.
        val position = parent.findContainingViewHolder(view)?.layoutPosition ?: RecyclerView.NO_POSITION
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.apply {
            left = if (position > 0) halfSpacing else 0
            right = if (position < itemCount - 1) halfSpacing else 0
            bottom = 0
            top = 0
        }
    }
}
