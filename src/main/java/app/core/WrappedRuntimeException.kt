/*
 * Unchecked exception whose optional message and cause go straight to RuntimeException.
 */
package app.core

class WrappedRuntimeException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
