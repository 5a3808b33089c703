/*
 * Watches a RecyclerView gesture without intercepting it. Touch events record the active pointer
 * and its offset from the press point, and scroll-state changes use those offsets. Both roles read
 * the same fields, so one instance must be registered as both the item touch listener and the
 * scroll listener.
 */
package app.core

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SwipeDirectionTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Holds the last RecyclerView scroll state: 0 is idle, 1 is dragging.
     */
    var scrollState = 0
    var lastTouchX = 0
    var lastTouchY = 0
    var deltaX = 0
    var deltaY = 0
    var activePointerId = -1

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        val actionMasked = motionEvent.actionMasked
        // The branches handle ACTION_DOWN (0), ACTION_MOVE (2) and ACTION_POINTER_DOWN (5). A new
        // pointer takes over tracking.
        if (actionMasked != 0) {
            if (actionMasked != 2) {
                if (actionMasked == 5) {
                    val actionIndex = motionEvent.actionIndex
                    this.activePointerId = motionEvent.getPointerId(actionIndex)
                    // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                    // pixel.
                    this.lastTouchX = (motionEvent.getX(actionIndex) + 0.5f).toInt()
                    this.lastTouchY = (motionEvent.getY(actionIndex) + 0.5f).toInt()
                }
            } else {
                val findPointerIndex = motionEvent.findPointerIndex(this.activePointerId)
                // A missing pointer index, or an ongoing drag, leaves the deltas frozen at their
                // last values.
                if (findPointerIndex >= 0 && this.scrollState != 1) {
                    val x = (motionEvent.getX(findPointerIndex) + 0.5f).toInt()
                    val y = (motionEvent.getY(findPointerIndex) + 0.5f).toInt()
                    // lastTouchX and lastTouchY change only on a press, so each delta is the total
                    // movement since the pointer went down, not since the last move.
                    this.deltaX = x - this.lastTouchX
                    this.deltaY = y - this.lastTouchY
                }
            }
        } else {
            this.activePointerId = motionEvent.getPointerId(0)
            this.lastTouchX = (motionEvent.getX() + 0.5f).toInt()
            this.lastTouchY = (motionEvent.getY() + 0.5f).toInt()
        }
        // Always returning false lets the RecyclerView handle every event itself.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {
    }

    // Stops a drag that started across the layout's scroll direction
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val previousState = this.scrollState
        this.scrollState = newState
        // The check runs only on the idle-to-dragging change, using the deltas recorded before the
        // drag began.
        if (previousState == 0 && newState == 1) {
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager != null) {
                val canScrollHorizontally = layoutManager.canScrollHorizontally()
                val canScrollVertically = layoutManager.canScrollVertically()
                // Applies only when the layout scrolls along exactly one axis. For a horizontal
                // list with deltaX 3 and deltaY -12, 12 > 3, so the scroll is stopped.
                if (canScrollHorizontally != canScrollVertically &&
                    ((canScrollHorizontally && Math.abs(this.deltaY) > Math.abs(this.deltaX)) || (canScrollVertically && Math.abs(this.deltaX) > Math.abs(this.deltaY)))
                ) {
                    recyclerView.stopScroll()
                }
            }
        }
    }
}
