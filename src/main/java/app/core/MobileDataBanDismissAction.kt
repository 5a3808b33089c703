package app.core

/** Dismiss button of the mobile data ban dialog: hands on to the caller's callback. */
class MobileDataBanDismissAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
