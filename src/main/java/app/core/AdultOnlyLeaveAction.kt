package app.core

/** Leave button of the adult-only dialog: hands on to the caller's callback. */
class AdultOnlyLeaveAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
