/*
 * Player event listener that ends the open Nielsen ad session when the media provider changes.
 */
package app.core

import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.nielsen.NielsenCollector

class NielsenPlayerListener2(private val collector: NielsenCollector) : PlayerEventListener {
    override fun onPlayerEvent(fragment: OttPlayerFragment, event: PlayerEventListener.PlayerEvent) {
        when (event) {
            PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_CHANGED -> {
                // Clearing adStarted first means a second provider change does not end the session
                // again; every other event is ignored.
                if (collector.adStarted) {
                    collector.adStarted = false
                    collector.sdkSession?.end()
                }
            }

            else -> {
                // Ignore
            }
        }
    }
}
