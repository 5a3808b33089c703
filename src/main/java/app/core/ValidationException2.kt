/*
 * Exception that carries no message or cause and is defined only by its type.
 */
package app.core

class ValidationException2 : Exception()
