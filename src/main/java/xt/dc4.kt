/*
 * A Long sequence from `start` up to `last` in steps of 1, iterated by LongRangeIterator.
 */
package xt

import app.core.AwaitHelper
import app.core.LongRangeIterator
import app.core.PlayerEventMarker

open class dc4(val start: Long, end: Long) : Iterable<Long>, PlayerEventMarker {
    /**
     * The end bound is adjusted by `AwaitHelper.lastElement` with step 1 and is not stored as
     * given.
     */
    val last: Long = AwaitHelper.lastElement(start, end, 1L)
    val step: Long = 1L

    final override fun iterator(): Iterator<Long> = LongRangeIterator(start, last, step)
}
