/*
 * Gives BeatListener implementations an onBeat that ignores every beat and cannot be overridden.
 */
package app.core

import com.evnorix.ottplayer.cra.model.SomeBeat

abstract class BeatListenerBase : BeatListener {
    final override fun onBeat(beat: SomeBeat) {}

}
