/*
 * A Parcelable contract for a next-item controller: its current media, its listener set, playNext,
 * cancel and whether a countdown is running.
 */
package com.evnorix.ottplayer

import android.os.Parcelable
import com.evnorix.ottplayer.model.MediaInfo
import app.core.NextPlayListener
import app.core.PlaybackListenerSet

interface NextPlayController : Parcelable {

    val mediaInfo: MediaInfo?

    fun getListeners(): PlaybackListenerSet<NextPlayListener>

    fun playNext()

    fun cancel()

    fun isCountingDown(): Boolean

}
