/*
 * Creates a SemaphoreSegment linked to the previous one, passing 0 as its third argument.
 */
package app.core

internal object SegmentFactory : Function2<Long, SemaphoreSegment, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
