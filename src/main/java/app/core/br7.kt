package app.core

import android.util.Log

/**
 * The app's log under its minified name: br7.a is the log itself. a writes a debug line, f an info
 * line, c an error line and d a caught throwable with its stack trace.
 */
object br7 {
    @JvmField
    val a: Forest = Forest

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
    }
}
