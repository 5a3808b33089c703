package com.evnorix.ottplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A playback position: the window (media item) index and the position in it in milliseconds.
 */
@Parcelize
data class PlayerPosition(val windowIndex: Int, val positionMillis: Long) : Parcelable {

    /** At the very start: the first window, position 0 (or before it). */
    val isAtStart: Boolean
        get() = windowIndex == 0 && positionMillis <= 0L
}
