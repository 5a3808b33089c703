package app.core

/** Failures that are only logged (a camera frame the scanner could not read). */
object ErrorLogger {
    fun log(error: Throwable) = AppLogger.throwable(error)
}
