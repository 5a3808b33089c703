/*
 * An exception that carries only a message, with no cause.
 */
package app.core

class ValidationException(msg: String) : Exception(msg)
