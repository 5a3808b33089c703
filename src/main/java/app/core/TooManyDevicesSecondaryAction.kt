package app.core

/** Manage button of the too-many-devices dialog with a secondary action: runs the caller's secondary action, then its callback. */
class TooManyDevicesSecondaryAction(private val callback: (() -> Unit)?, private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        callback?.invoke()
    }
}
