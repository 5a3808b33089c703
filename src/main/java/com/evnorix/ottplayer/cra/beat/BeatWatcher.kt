/*
 * Common contract for the parcelable watchers that attach to a player fragment and report playback
 * milestones to an Emitter.
 */
package com.evnorix.ottplayer.cra.beat

import android.os.Parcelable
import com.evnorix.ottplayer.OttPlayerFragment

internal sealed interface BeatWatcher : Parcelable {
    fun attach(fragment: OttPlayerFragment)

    fun setListener(listener: HeartBeatController.Emitter)

    fun stop()
}
