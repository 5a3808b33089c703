/*
 * Holds the ErrorDialogs handler given at construction as errorHandler.
 */
package app.core

class ErrorCodeMapper(val errorHandler: ErrorDialogs)
