package app

import android.view.View
import app.core.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Sets the sort sheet's peek height (600dp) at the content's first layout, then stops listening.
 */
class SortByTimeLayoutListener(private val behavior: BottomSheetBehavior<*>) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        behavior.peekHeight = dpToPx(600)
    }
}
