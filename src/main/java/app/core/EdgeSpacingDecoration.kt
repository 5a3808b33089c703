package app.core

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item full top and bottom spacing and half spacing towards its neighbours;
 * the first and last items get full spacing on their outer edge, where their margin is cleared.
 */
internal class EdgeSpacingDecoration(
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Halves meet between neighbours, so middle items end up a full edgeSpacing apart. For
     * example, 16 becomes 8 + 8.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when {
            parent.getChildLayoutPosition(view) == 0 -> {
                // This throws ClassCastException unless the item view has MarginLayoutParams. It
                // also writes the margin straight into the view's params.
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = 0
                outRect.left = edgeSpacing
                outRect.right = edgeSpacing / 2
                outRect.top = edgeSpacing
                outRect.bottom = edgeSpacing
            }

            // With a single item the first branch wins, so that item gets only half spacing on its
            // right.
            parent.getChildLayoutPosition(view) == state.itemCount -1 -> {
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = 0
                outRect.left = edgeSpacing / 2
                outRect.right = edgeSpacing
                outRect.top = edgeSpacing
                outRect.bottom = edgeSpacing
            }

            else -> {
                outRect.top = edgeSpacing
                outRect.bottom = edgeSpacing
                outRect.left = edgeSpacing / 2
                // Mirrors left, so middle items are symmetric.
                outRect.right = outRect.left
            }
        }
    }
}
