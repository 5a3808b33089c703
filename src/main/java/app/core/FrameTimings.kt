package app.core

import androidx.media3.common.util.Util

/** Microsecond and millisecond conversions that keep the unset time (C.TIME_UNSET) unset. */
object FrameTimings {
    @JvmStatic
    fun usToMs(timeUs: Long): Long = Util.usToMs(timeUs)

    @JvmStatic
    fun toMicros(timeMs: Long): Long = Util.msToUs(timeMs)

    /** No timing: a frame report that carries none of its own. */
    @JvmField
    val NONE: Int = 0
}
