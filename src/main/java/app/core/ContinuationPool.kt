/*
 * Keeps one pending offset between a check and a take: isSupported records an entry's offset only
 * when none is held, and getTargets hands that offset to takeTargets and clears it. The -1
 * sentinel in lastOffset marks the empty state, so the two calls are meant to alternate.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

class ContinuationPool : ProviderBase<PoolEntry<*>>() {

    var lastOffset: Long = -1L
    var continuation: CancellableContinuation<*>? = null

    override fun isSupported(target: PoolTarget): Boolean = with(target as PoolEntry<*>) {
        if (lastOffset >= 0) return false // already holds an offset
        lastOffset = when {
            // For example, offset 3 with limit 5 stores 3 and lowers the entry's limit to 3, while
            // offset 7 with limit 5 stores 7 and leaves the limit alone.
            offset < this.limit -> offset.also {
                this@with.limit = it
            }
            else -> offset
        }
        return true
    }

    override fun getTargets(target: PoolTarget): Array<Continuation<Any?>?> =
        with(target as PoolEntry<*>) {
            val offsetLastRequested = lastOffset
            // Resets before taking, so the next isSupported call can record a new offset.
            lastOffset = -1L
            continuation = null
            takeTargets(offsetLastRequested)
        }
}
