package app.core

/** Confirm button of the expired TV code dialog: hands on to the caller's callback. */
class CodeExpiredAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
