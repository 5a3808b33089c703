/*
 * Saves and restores a nullable Long under one fixed Bundle key, wrapping it in a LongBox so that
 * a null value is also stored.
 */
package com.evnorix.ottplayer.utils.extensions

import android.os.Build
import android.os.Bundle

private const val STATE_WISH_PLAYER_POSITION = "OttPlayerView:STATE_WISH_PLAYER_POSITION"

@Suppress("DEPRECATION")
fun Bundle.getWishPlayerPosition(): Long? {
    // Returns null both when the key is missing and when the stored value is null.
    return (if (Build.VERSION.SDK_INT >= 33)
        getParcelable(STATE_WISH_PLAYER_POSITION, LongBox::class.java)
    else
        getParcelable<LongBox?>(STATE_WISH_PLAYER_POSITION))?.value
}

fun Bundle.putWishPlayerPosition(value: Long?) {
    putParcelable(STATE_WISH_PLAYER_POSITION, LongBox(value))
}
