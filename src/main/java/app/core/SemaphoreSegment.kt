/*
 * A segment of SEGMENT_SIZE atomic cells; cancelling a slot writes CANCELLED into its cell and
 * then reports the cleaned slot to the base Segment.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    val cells: AtomicReferenceArray<Any?> = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override val maxSlots: Int
        get() = SEGMENT_SIZE

    override fun cancelSlot(
        index: Int, context: CoroutineContext
    ) {
        cells.set(index, CANCELLED)
        onSlotCleaned()
    }

    override fun toString(): String {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']'
    }
}
