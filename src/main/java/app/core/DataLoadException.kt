/*
 * Exception subclass carrying no message and no cause; only its type distinguishes it.
 */
package app.core

class DataLoadException : Exception()
