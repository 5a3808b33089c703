package app.core

/** Runs the caller's callback when the download cancel dialog goes away. */
class CancelDownloadDismissAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
