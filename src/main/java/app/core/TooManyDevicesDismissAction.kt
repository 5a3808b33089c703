package app.core

/** Dismiss button of the too-many-devices dialog: hands on to the caller's callback. */
class TooManyDevicesDismissAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
