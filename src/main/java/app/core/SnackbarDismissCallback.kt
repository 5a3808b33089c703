package app.core

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** Runs [onDismiss] once the snackbar has been dismissed, whatever dismissed it. */
class SnackbarDismissCallback(private val onDismiss: () -> Unit) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        onDismiss()
    }
}
