package app.core

/** A log consumer registered with [LogCollector]; it receives every log line while logging is enabled. */
interface Logger5 {
    fun logInfo(tag: String, message: String)

    fun logWarning(tag: String?, message: String)

    fun logError(tag: String?, message: String)
}
