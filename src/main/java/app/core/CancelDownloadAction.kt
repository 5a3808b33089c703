package app.core

/** Confirm button of the download cancel dialog: runs the caller's cancel action. */
class CancelDownloadAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
