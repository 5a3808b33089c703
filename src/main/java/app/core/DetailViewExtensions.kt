package app.core

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/** A snackbar with the message on this view (nothing when there is no window to show it in). */
fun View.showSnackbar(message: String?) = showSnackbar(view = this, message = message)

/** Whether the fragment is added and still has its view, so its binding may be touched. */
fun Fragment.isViewAvailable(): Boolean = isAdded && view != null

/**
 * Calls block with the system bars' insets each time they are applied to view (status bar on top,
 * navigation bar at the bottom), and asks for them once now.
 */
fun doOnApplyInsets(view: View, block: (Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        block(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
        insets
    }
    ViewCompat.requestApplyInsets(view)
}
