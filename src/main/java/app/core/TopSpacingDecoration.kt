/*
 * An item decoration that gives every item except layout position zero a fixed top offset, with
 * zero offset on the other edges.
 */
package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space above every item except the first one.
 */
class TopSpacingDecoration(
    private val topSpacing: Int
) : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = 0
        outRect.right = 0
        // Position 0 gets no gap, so spacing appears only between items.
        outRect.top = if (parent.getChildLayoutPosition(view) == 0) {
            0
        } else {
            topSpacing
        }
        outRect.bottom = 0
    }
}
