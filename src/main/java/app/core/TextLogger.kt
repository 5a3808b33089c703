package app.core

/**
 * Logging sink with three severity levels: info, warning and error.
 */
interface TextLogger {
    fun logInfo(message: String)
    fun logWarning(message: String)
    fun logError(message: String)
}
