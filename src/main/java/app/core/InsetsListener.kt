package app.core

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * Insets listener for versions before API 30: hands the larger of the keyboard and navigation bar
 * bottom insets to [updatePadding] whenever it changes, and the status bar height as the view's top padding.
 */
class InsetsListener(
    val holder: InsetsAnimationHolder,
    val activity: Activity,
    val updatePadding: (Int) -> Unit
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(v.paddingLeft, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.paddingRight, v.paddingBottom)
        val bottom = max(
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        )
        if (bottom != holder.lastBottom) {
            holder.lastBottom = bottom
            updatePadding(bottom)
        }
        return insets
    }
}
