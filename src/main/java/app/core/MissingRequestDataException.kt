/*
 * Unchecked exception with a fixed message saying a request's data was null.
 */
package app.core

class MissingRequestDataException : RuntimeException("The request's data is null.")
