package app.core

import android.app.Activity
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * Window insets listener shared by several callers; [case] tells which one it serves. Case 6 hands the
 * view's insets, as [Insets], to [target]: an [InsetsApplier] or an `(Insets) -> Unit` callback.
 */
class InsetsHandler(val case: Int, val target: Any, val activity: Activity) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val values = Insets(
            top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom,
            bottomWithNavBar = navBottom,
            bottomWithIME = max(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom, navBottom)
        )
        @Suppress("UNCHECKED_CAST")
        when (target) {
            is InsetsApplier -> target.apply(values)
            else -> (target as (Insets) -> Unit)(values)
        }
        return insets
    }
}
