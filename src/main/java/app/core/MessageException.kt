/*
 * An exception that carries only a message and no cause.
 */
package app.core

class MessageException(msg: String) : Exception(msg)
