package app.core

/** The player view's log line, through the app's log collector. */
internal fun otpLog(tag: String, message: String) = LogCollector.logInfo(tag, message)
