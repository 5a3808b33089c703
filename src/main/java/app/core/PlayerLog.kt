package app.core

/** The player view's log line, through the app's log collector. */
internal fun otpLog(tag: String, message: String) = LogCollector.logInfo(tag, message)

/** The player's debug log, through the app's log collector. */
object PlayerLog {
    fun debug(tag: String, message: String) = otpLog(tag, message)
}
