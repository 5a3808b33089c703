package app.core

import android.util.Log

/**
 * The app's debug log: each call writes one line to the Android log under the app's tag; a throwable
 * is written with its stack trace.
 */
object Timber {
    private const val TAG = "App"

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun d(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun d(t: Throwable) {
        Log.d(TAG, Log.getStackTraceString(t))
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun e(t: Throwable) {
        Log.e(TAG, Log.getStackTraceString(t))
    }

    /** A failure that should never happen: logged at the highest priority. */
    @JvmStatic
    fun f(message: String) {
        Log.println(Log.ASSERT, TAG, message)
    }
}
