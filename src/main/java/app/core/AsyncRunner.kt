package app.core

import java.io.IOException

object AsyncRunner {
    fun <T> runAsync(callback: FlowCallback<T>, block: () -> T) {
        DelayedExecutor.execute("HttpHandlerAsync") {
            try {
                val result = block()
                callback.onSuccess(result)
            } catch (ioe: IOException) {
                callback.onError(ioe)
            }
        }
    }

    /** Runs a request off the main thread; its result or IO failure goes to the callback. */
    fun <T> run(callback: FlowCallback<T>, request: () -> T) = runAsync(callback, request)
}
