package app.core

/** Confirm button of the invalid TV code dialog: hands on to the caller's callback. */
class CodeNotFoundAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
