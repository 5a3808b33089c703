package app.core

/** Confirm button of the missing slot dialog: hands on to the caller's action. */
class MissingSlotLoginAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
