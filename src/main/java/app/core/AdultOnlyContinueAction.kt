package app.core

/** Continue button of the adult-only dialog: runs the caller's action, then its callback. */
class AdultOnlyContinueAction(private val callback: (() -> Unit)?, private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        callback?.invoke()
    }
}
