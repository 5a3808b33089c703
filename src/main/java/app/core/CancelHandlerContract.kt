package app.core

/**
 * Runs when the continuation or job it is registered on is cancelled.
 * An implementer overrides one of the two: invoke for a known cause, onCancel when the cause may be null;
 * each hands on to the other.
 */
interface CancelHandler {
    fun onCancel(cause: Throwable?) {
        if (cause != null) invoke(cause)
    }

    fun invoke(cause: Throwable) = onCancel(cause)
}
