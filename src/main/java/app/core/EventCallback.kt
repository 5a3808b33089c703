/*
 * Single-method callback for an Event, so a lambda can implement it.
 */
package app.core

fun interface EventCallback {
    fun onEvent(event: Event)
}
