/*
 * Exception built either from a message or from a wrapped IllegalAccessException as its cause.
 */
package app.core

class ValueAccessException : Exception {

    constructor(msg: String) : super(msg)

    constructor(e: IllegalAccessException) : super(e)
}
