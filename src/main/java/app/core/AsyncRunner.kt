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
}
