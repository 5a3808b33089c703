/*
 * Cancellation exception with a fixed message; its overridden fillInStackTrace leaves the stack
 * trace empty, so each throw does no stack capture.
 */
package app.core

import java.util.concurrent.CancellationException

internal class ScopeCancellationException : CancellationException("Child of the scoped flow was cancelled") {
    /**
     * Avoids creating useless stacktraces
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
