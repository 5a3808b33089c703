/*
 * Adapts a scheduled future to a coroutine disposable handle. Disposing cancels the future without
 * interrupting a task that is already running.
 */
package app.core

import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.DisposableHandle

internal class FutureDisposable(future: ScheduledFuture<*>) : DisposableHandle {
    val future: Future<*> = future

    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
