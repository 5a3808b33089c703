/*
 * Exception that carries no message or cause and is identified only by its type.
 */
package app.core

class ProcessingException : Exception()
