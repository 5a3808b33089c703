package app.core

<<<<<<< HEAD
/** The app's debug log (AppLog) under the name some callers use. */
typealias DebugLog = AppLog
=======
import android.util.Log

/**
 * The debug log that view models, player and deeplink code write to: a line per call through
 * [Timber], or under the caller's own tag.
 */
object DebugLog {

    /** The log itself, for callers that reach it as an instance. */
    val instance: DebugLog get() = this

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }
}
>>>>>>> p5b
