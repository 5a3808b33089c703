package app.core

/** Confirm button of the TV pairing error dialog: hands on to the caller's callback. */
class PairUnknownErrorAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
