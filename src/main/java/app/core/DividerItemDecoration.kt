/*
 * After the children are drawn, paints the divider under each visible child except the last,
 * spanning the padded width.
 */
package app.core

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView item decoration that draws a drawable divider between items.
 */
class DividerItemDecoration(
    val divider: Drawable
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // midPoint is the index of the last child that gets a divider. With 3 children it is 1, so
        // children 0 and 1 get one; with fewer than 2 it is negative and nothing is drawn.
        val midPoint = parent.childCount - 2
        if (midPoint >= 0) {
            var i = 0
            while (true) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = divider.intrinsicHeight + top
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
                if (i == midPoint) break
                i++
            }
        }
    }
}
