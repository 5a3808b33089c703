package app.core

import androidx.media3.common.util.Util

/** Microsecond and millisecond conversions that keep the unset time (C.TIME_UNSET) unset. */
object FrameTimings {
    @JvmStatic
    fun usToMs(timeUs: Long): Long = Util.usToMs(timeUs)

    /** Index of the last element at or below value (inclusive); -1 when there is none, unless stayInBounds. */
    @JvmStatic
    fun binarySearchFloor(array: LongArray, value: Long, stayInBounds: Boolean): Int =
        Util.binarySearchFloor(array, value, true, stayInBounds)

    @JvmStatic
    fun binarySearchFloor(array: IntArray, value: Int, inclusive: Boolean, stayInBounds: Boolean): Int =
        Util.binarySearchFloor(array, value, inclusive, stayInBounds)

    /** value clamped to [min, max]. */
    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)

    @JvmStatic
    fun toMicros(timeMs: Long): Long = Util.msToUs(timeMs)

    /** No timing: a frame report that carries none of its own. */
    @JvmField
    val NONE: Int = 0
}
