package app.core

import android.view.ViewGroup

/**
 * Applies insets to a content view: the status bar height as its top padding, and the bottom inset
 * (keyboard or navigation bar, whichever is larger) to [updatePadding].
 */
class InsetsApplier(val contentView: ViewGroup, val updatePadding: (Int) -> Unit) {

    fun apply(insets: Insets) {
        contentView.setPadding(
            contentView.paddingLeft, insets.top, contentView.paddingRight, contentView.paddingBottom
        )
        updatePadding(insets.bottomWithIME)
    }
}
