/*
 * A Parcelable contract, so instances can travel in intent extras, for collectors that track a
 * player view, reset, attach to a player fragment and are released.
 */
package com.evnorix.ottplayer

import android.os.Parcelable
import android.view.View
import app.core.MediaPlayerApi

interface AnalyticsCollector : Parcelable {

    fun trackView(player: MediaPlayerApi, containerView: View, isFullscreen: Boolean)

    fun reset()

    fun attach(fragment: OttPlayerFragment)

    fun release()

}
