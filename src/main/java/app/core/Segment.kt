package app.core

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * One segment of kotlinx.coroutines' segment list (a semaphore's or a channel's cells): it has its
 * [id], the previous segment, and a count of slots cleaned plus the [pointers] that still reach it.
 * A subclass says how many slots it has and how a slot is cancelled; when every slot is cleaned and no
 * pointer is left, the segment is removed.
 */
abstract class Segment<S : Segment<S>>(val id: Long, prev: S?, pointers: Int) {
    @Volatile
    var prev: S? = prev

    private val cleanedAndPointers = AtomicInteger(pointers shl POINTERS_SHIFT)

    abstract val maxSlots: Int

    abstract fun cancelSlot(index: Int, context: CoroutineContext)

    /** True once every slot is cleaned and no pointer refers to this segment. */
    val isRemoved: Boolean
        get() = cleanedAndPointers.get() == maxSlots

    /** A slot was cleaned (its waiter cancelled): the segment drops out of the list once all are. */
    fun onSlotCleaned() {
        if (cleanedAndPointers.incrementAndGet() == maxSlots) prev = null
    }

    private companion object {
        const val POINTERS_SHIFT = 16
    }
}
