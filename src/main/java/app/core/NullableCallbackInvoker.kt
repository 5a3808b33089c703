package app.core

/**
 * Simple function that invokes the nullable [callback].
 */
class NullableCallbackInvoker(private val callback: (() -> Unit)?) : Function0<Unit> {
    override fun invoke() {
        // A null callback makes this a no-op, not an error.
        callback?.invoke()
    }
}
