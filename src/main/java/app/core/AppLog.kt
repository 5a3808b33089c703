package app.core

<<<<<<< HEAD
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

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
=======
/**
 * The app's debug log under the names its screens call it by: each call writes one line through
 * [Timber]; a reported error is written with its stack trace.
 */
object AppLog {

    /** The log itself, for callers that report through it. */
    @JvmField
    val logger: AppLog = this

    fun d(message: String) = Timber.d(message)

>>>>>>> p5b
    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

<<<<<<< HEAD
    /** An informational line under the caller's own tag. */
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }

    object FailureLog {
        fun report(t: Throwable) = Timber.e(t)
    }
=======
    fun report(t: Throwable) = Timber.e(t)
>>>>>>> p5b
}
