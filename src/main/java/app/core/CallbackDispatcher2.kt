package app.core

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Thread-safe buffer that delivers queued values to a callback once.
 *
 * @param callbackInvoker Invoked for every queued value on flush
 */
class CallbackDispatcher2<T>(
    callbackInvoker: (T) -> Unit
) {
    val callback: (T) -> Unit = callbackInvoker
    val cancelSignal: (() -> Boolean)? = null
    val lock = ReentrantLock()
    val pending = ArrayList<T>()
    var dispatched = false

    /**
     * Deliver all queued values and transition to the flushed state.
     * Values are delivered outside the lock.
     * @return `true` if flush executed (values were delivered),
     *         `false` if already flushed.
     */
    fun flush(): Boolean {
        // Unlocked fast path. The check is repeated under the lock, so only one caller ever
        // delivers.
        if (dispatched) return false
        val snapshot = lock.withLock {
            if (dispatched) return false
            dispatched = true
            val snapshot = pending.toList()
            pending.clear()
            snapshot
        }
        // Delivery runs outside the lock, in queue order. A re-entrant flush from the callback
        // returns false instead of blocking.
        snapshot.forEach { callback(it) }
        return true
    }
}
