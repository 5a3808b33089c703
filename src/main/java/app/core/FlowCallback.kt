package app.core

/** Receives the result of an asynchronous load: its value, or the exception it failed with. */
interface FlowCallback<T> {
    fun onSuccess(value: T)

    fun onError(e: Exception)
}
