package app.core

import android.view.View

/** Sizes the screens' full-width buttons for tablets. */
object ViewStyler {
    /** On tablets, ratio 1 makes view half the screen wide and ratio 2 two-thirds. */
    fun applyStyle(view: View, ratio: Int) = ResponsiveSizes.applyTabletWidth(view, ratio)
}
