package app.core

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread (post, execute, runOnMainThread, postDelayed, schedule with a
 * delay) or on a new named background thread (start, startThread, and the named execute and
 * schedule), which is handed to the block and returned so callers can interrupt it.
 */
object DelayedExecutor {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> kotlin.Unit) {
        handler.post(block)
    }

    fun post(name: String, task: Runnable) {
        handler.post(task)
    }

    fun postDelayed(delayMillis: Long, block: () -> kotlin.Unit) {
        handler.postDelayed(block, delayMillis)
    }

    fun schedule(delayMillis: Long, task: () -> kotlin.Unit) {
        handler.postDelayed(task, delayMillis)
    }

    /**
     * Posted even when called on the main thread, so the block never runs inside the caller.
     */
    fun execute(block: () -> kotlin.Unit) {
        handler.post(block)
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    fun runOnMainThread(task: () -> kotlin.Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else handler.post(task)
    }

    fun start(name: String, block: (Thread) -> kotlin.Unit): Thread {
        val thread = object : Thread(name) {
            override fun run() {
                block(this)
            }
        }
        thread.start()
        return thread
    }

    fun startThread(name: String, block: (Thread) -> kotlin.Unit): Thread = start(name, block)

    fun execute(name: String, block: (Thread) -> kotlin.Unit): Thread = start(name, block)

    fun schedule(name: String, block: (Thread) -> kotlin.Unit): Thread = start(name, block)
}
