/*
 * Single-method functional interface, so a lambda can be passed wherever a cancel action is
 * needed.
 */
package app.core

fun interface CancelHandle {
    fun cancel()
}
