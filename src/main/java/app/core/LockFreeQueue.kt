package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any> {
    @Volatile
    private var `_cur$volatile`: Any = Segment<E>(8, false)

    fun addLast(element: E): Boolean {
        while (true) {
            val cur = curUpdater.get(this) as Segment<E>
            when (cur.tryAddLast(element)) {
                0 -> return true
                1 -> {
                    // move on to the next segment unless another thread already did
                    val next = cur.next()
                    // Spin until this CAS succeeds or another thread has already moved past this
                    // segment.
                    while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) === cur) {
                    }
                }
                2 -> return false
            }
        }
    }

    fun removeFirst(): E? {
        while (true) {
            val cur = curUpdater.get(this) as Segment<E>
            val res = cur.tryRemoveFirst()
            if (res !== Segment.SENTINEL) {
                @Suppress("UNCHECKED_CAST")
                return res as E?
            }
            // tryRemoveFirst() returns SENTINEL if the segment was closed
            val next = cur.next()
            while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) === cur) {
            }
        }
    }

    fun size(): Int {
        val cur = curUpdater.get(this) as Segment<E>
        val state = Segment.state.get(cur)
        // head index in the low 30 bits, tail index in the next 30 bits
        val head = (state and 0x3fffffffL).toInt()
        // Example: head 0x3ffffffe and tail 1 give (1 - 0x3ffffffe) masked to 30 bits, which is 3,
        // so wrapped indices still yield a non-negative size.
        val tail = ((state and 0xfffffffc0000000L) shr 30).toInt()
        return (tail - head) and 0x3fffffff
    }

    fun close() {
        while (true) {
            val cur = curUpdater.get(this) as Segment<E>
            // Closes the current segment; one that can't be closed has moved on, so the loop
            // advances to the next.
            if (cur.close()) return
            val next = cur.next()
            while (!curUpdater.compareAndSet(this, cur, next) && curUpdater.get(this) === cur) {
            }
        }
    }

    companion object {
        /**
         * The updater finds the field by its JVM name, so renaming the property breaks it at
         * runtime.
         */
        @JvmField
        val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur\$volatile")
    }
}
