package app.core

import android.util.Log

object AppLogger {

    @JvmStatic
    var debugEnabled = false

    /**
     * Typed nullable because Class.canonicalName may return null.
     */
    @JvmField
    val TAG: String? = AppLogger::class.java.canonicalName

    /** The app log under the level names its callers use; each call writes one line through [Timber]. */
    @JvmStatic fun verbose(message: String) = Timber.v(message)

    @JvmStatic fun d(message: String) = Timber.d(message)

    @JvmStatic fun d(t: Throwable) = Timber.d(t)

    @JvmStatic fun log(message: String) = Timber.d(message)

    @JvmStatic fun log(t: Throwable) = Timber.d(t)

    @JvmStatic fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic fun debug(message: String) = Timber.d(message)

    @JvmStatic fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic fun w(message: String) = Timber.w(message)

    @JvmStatic fun warning(message: String) = Timber.w(message)

    @JvmStatic fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic fun logThrowable(t: Throwable) = Timber.e(t)

    @JvmStatic fun throwable(t: Throwable) = Timber.e(t)

    @JvmStatic fun logException(t: Throwable) = Timber.e(t)

    /** The same log under the name some callers reach it by (AppLogger.BundleWriter.debug(...)). */
    @JvmStatic
    val BundleWriter: AppLogger
        get() = this

    /** The log the analytics loggers write their event line to. */
    val Default: Timber get() = Timber
    val tree: Timber get() = Timber
}
