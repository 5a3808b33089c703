/*
 * Cancels a scheduled future when a cancel notice carries a cause; a null cause does nothing.
 */
package app.core

import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

internal class FutureCanceller(future: ScheduledFuture<*>) : CancelHandler {
    public val future: Future<*> = future

    override fun onCancel(cause: Throwable?) {
        if (cause != null) {
            // false means a task that is already running is not interrupted.
            future.cancel(false)
        }
    }

    override fun toString(): String {
        return "CancelFutureOnCancel[$future]"
    }
}
