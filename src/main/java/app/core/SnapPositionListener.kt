package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Listens to snap position changes from a given [SnapHelper] attached to a [RecyclerView].
 *
 * @param snapHelper A [SnapHelper] instance to extract the current snap position from.
 *
 * @param behavior Indicates whether the listener should notify for snap position changes
 * during scrolling (1) or at the end of scrolling (2).
 *
 * @param listener A listener to notify of the current snap position.
 */
internal class SnapPositionListener(
    private val snapHelper: SnapHelper,
    private var behavior: Int,
    private var listener: ((position: Int) -> Unit)?
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at NO_POSITION, so the first real snap position is always reported.
     */
    private var snappedPosition: Int = RecyclerView.NO_POSITION

    fun RecyclerView.notifySnapChanged() {
        // Falls back to NO_POSITION when there is no layout manager or no snap view.
        val position = layoutManager
            ?.let { manager ->
                val snapView: View? = snapHelper.findSnapView(manager)
                snapView?.let { manager.getPosition(it) }
            }
            ?: RecyclerView.NO_POSITION
        // Repeated calls with an unchanged position stay silent; NO_POSITION itself is reported
        // only once in a row.
        if (snappedPosition != position) {
            listener?.invoke(position)
            snappedPosition = position
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With behavior 2, notifies once scrolling settles to idle.
        if (behavior == 2 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.notifySnapChanged()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With behavior 1, checks on every scroll step; any value other than 1 or 2 never
        // notifies.
        if (behavior == 1) {
            recyclerView.notifySnapChanged()
        }
    }
}
