/*
 * A Parcelable contract for a playback controller view that attaches into a parent for a player
 * fragment and handles the title, seeking, back presses, touches and hiding.
 */
package com.evnorix.ottplayer

import android.os.Parcelable
import android.view.MotionEvent
import android.view.ViewGroup
import app.core.VideoPlayerListener

interface MediaController : Parcelable {

    fun setTitle(title: CharSequence)

    fun attachTo(parent: ViewGroup, fragment: OttPlayerFragment)

    fun seekTo(position: Long)

    fun onBackPressed()

    fun hide()

    fun onTouch(event: MotionEvent)

    val tracks: Collection<VideoPlayerListener>

    /** Shows why playback stopped, in the controller's title line. */
    fun showError(message: String) = setTitle(message)

}
