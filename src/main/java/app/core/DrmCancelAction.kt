package app.core

/** Cancel button of the DRM validation dialog: hands on to the caller's callback. */
class DrmCancelAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
