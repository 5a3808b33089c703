/*
 * Declares one callback, onEvent, taking no arguments and returning nothing.
 */
package app.core

interface Listener {
    fun onEvent()
}
