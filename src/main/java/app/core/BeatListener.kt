/*
 * Listener contract: implementers get each SomeBeat through onBeat, plus a no-argument onFinished
 * call.
 */
package app.core

import com.evnorix.ottplayer.cra.model.SomeBeat

interface BeatListener {

    fun onBeat(someBeat: SomeBeat)

    fun onFinished()
}
