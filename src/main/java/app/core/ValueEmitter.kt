package app.core

interface ValueEmitter<T> {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun emit(value: T)
}
