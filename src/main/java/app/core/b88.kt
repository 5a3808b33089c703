package app.core

import androidx.media3.common.util.Util

/** media3's Util under its minified name, with the member the player fragment calls. */
object b88 {
    /** usToMs: microseconds to milliseconds (C.TIME_UNSET stays unset). */
    @JvmStatic
    fun f0(timeUs: Long): Long = Util.usToMs(timeUs)
}
