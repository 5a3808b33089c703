package app.core

/** Close button of the too-many-devices dialog: hands on to the caller's callback. */
class TooManyDevicesCloseAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
