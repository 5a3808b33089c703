/*
 * IllegalStateException subtype that carries only a message.
 */
package app.core

class StateException(message: String) : IllegalStateException(message)
