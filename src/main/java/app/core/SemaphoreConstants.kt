/*
 * Holds a semaphore's spin-cycle and segment-size settings, each read by readIntSystemProperty
 * with a key and a number, plus four state markers.
 */
package app.core

val MAX_SPIN_CYCLES = readIntSystemProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100)
val PERMIT = SemaphoreState("PERMIT", 2)
val TAKEN = SemaphoreState("TAKEN", 2)
val BROKEN = SemaphoreState("BROKEN", 2)
val CANCELLED = SemaphoreState("CANCELLED", 2)
val SEGMENT_SIZE = readIntSystemProperty("kotlinx.coroutines.semaphore.segmentSize", 16)
