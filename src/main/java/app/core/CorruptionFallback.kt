package app.core

/** Gives the data to use in place of data that could not be read. */
interface CorruptionFallback<T> {
    fun handle(e: CorruptionError): T
}
