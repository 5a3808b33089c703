package app.core

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread, after what is already queued there. */
object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(action: () -> Unit): Boolean = handler.post(action)
}
