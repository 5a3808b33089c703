package app.core

import android.util.Log

/**
 * Writes warnings and errors to the Android log.
 */
object LogWrapper {
    @JvmStatic
    fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
