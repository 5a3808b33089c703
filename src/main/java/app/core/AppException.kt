/*
 * An exception type that carries no message or cause of its own.
 */
package app.core

class AppException : Exception()
