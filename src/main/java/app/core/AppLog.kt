package app.core

import android.util.Log

/**
 * The app's debug log under the names the screens and helpers call it by; each line goes to
 * [Timber], the app's log.
 */
object AppLog {

    /** This log, for callers that reach it through an instance. */
    val instance: AppLog
        get() = this

    /** Reports failures that are caught and dropped. */
    @JvmField
    val logger: FailureLog = FailureLog

    /** The log the analytics loggers write their event line to. */
    val tree: Timber get() = Timber

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    /** An informational line under the caller's own tag. */
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    object FailureLog {
        fun report(t: Throwable) = Timber.e(t)
    }
}
