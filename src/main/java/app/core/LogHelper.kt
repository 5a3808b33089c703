package app.core

import android.util.Log

/** Warnings to the Android log: under a tag, or with the throwable that caused them. */
object LogHelper {
    private const val TAG = "App"

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warn(message: String, error: Throwable) {
        Log.w(TAG, message, error)
    }
}
