package app.core

import android.util.Log

/**
 * The app's log under its minified name: br7.a is the log itself. a writes a debug line, f an info
 * line, c an error line and d a caught throwable with its stack trace.
 */
object br7 {
    @JvmField
    val a: Forest = Forest

    // The log's lines called on br7 itself: f info, e warning, c error.
    fun f(message: String) = Forest.f(message)

    fun e(message: String) = Forest.e(message)

    fun c(message: String) = Forest.c(message)

    object Forest {
        private const val TAG = "App"

        fun a(message: String) {
            Log.d(TAG, message)
        }

        fun f(message: String) {
            Log.i(TAG, message)
        }

        fun c(message: String) {
            Log.e(TAG, message)
        }

        fun d(t: Throwable) {
            Log.d(TAG, Log.getStackTraceString(t))
        }

        /** br7.a("...") writes a debug line, as a(message) does. */
        operator fun invoke(message: String) = a(message)

        fun e(message: String) {
            Log.w(TAG, message)
        }
    }
}
