package cz.obvano.liveBroadcast.ui.tvProgramBottomSheet

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

// Smooth scroller that aligns the target item with the top of the list.
class NoSnapLayoutManager(
    context: Context
) : LinearSmoothScroller(context) {

    /**
     * Applies only to vertical scrolling; horizontal alignment keeps the default.
     */
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
