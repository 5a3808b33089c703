/*
 * Callback for a single String value, with a shared do-nothing implementation.
 */
package app.core

interface StringListener {
    fun onValue(value: String)

    object NoOpStringListener : StringListener {
        override fun onValue(value: String) {}
    }
}
