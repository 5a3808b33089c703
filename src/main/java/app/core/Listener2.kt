/*
 * Single-method callback interface whose Companion object does nothing.
 */
package app.core

fun interface Listener2 {
    fun onEvent()

    object Companion : Listener2 {
        override fun onEvent() = Unit
    }
}
