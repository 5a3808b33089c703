package com.evnorix.ottplayer.cra

import app.core.BeatListener
import com.evnorix.ottplayer.cra.model.SomeBeat

/** Hears the server stop playback (a beat answered PLAY_STOP); the beats themselves pass by. */
interface BeatStopListener : BeatListener {
    fun onBeatStop()

    override fun onBeat(someBeat: SomeBeat) {}

    override fun onFinished() = onBeatStop()
}
