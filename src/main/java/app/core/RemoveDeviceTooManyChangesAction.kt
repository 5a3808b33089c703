package app.core

/** Confirm button of the too-many-changes dialog shown on removing a device: hands on to the caller's callback. */
class RemoveDeviceTooManyChangesAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
