package app.core

/** Leave button of the subscription-too-low dialog: hands on to the caller's callback. */
class SubscriptionLeaveAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
