/*
 * Declares a suspending sink that accepts one Emission per call.
 */
package app.core

interface SuspendEmitter<T> {
    abstract suspend fun emit(item: Emission)
}
