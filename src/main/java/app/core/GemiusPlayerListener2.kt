/*
 * Keeps a Gemius stream collector attached to the player fragment's current media controller and
 * media provider, and starts a new Gemius program once a newly set provider has loaded. A
 * controller change moves the collector's track listener from the old controller to the new one. A
 * provider change does the same for the next-play and list listeners and stores the list's index
 * as pending. The awaitingProgram flag ties each provider change to the load event that follows
 * it.
 */
package app.core

import com.gemius.sdk.stream.ProgramData
import app.core.PlayerEventListener.PlayerEvent
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.gemius.GemiusStreamCollector
import com.evnorix.ottplayer.providers.MediaProviderList

class GemiusPlayerListener2(
    private val collector: GemiusStreamCollector,
) : PlayerEventListener {
    /**
     * Set on a provider change and cleared on the next load, so newProgram runs at most once per
     * provider change.
     */
    private var awaitingProgram: Boolean = false

    override fun onPlayerEvent(
        fragment: OttPlayerFragment,
        event: PlayerEvent,
    ) {
        when (event) {
            PlayerEvent.MEDIA_CONTROLLER_CHANGED -> {
                // Detaching before the reference is replaced stops the old controller's tracks
                // from still notifying the collector.
                collector.mediaController?.tracks?.removeListener(collector.controllerListener)
                collector.mediaController = collector.fragment?.playerView?.mediaController
                collector.mediaController?.tracks?.addListener(collector.controllerListener)
            }

            PlayerEvent.MEDIA_PROVIDER_CHANGED -> {
                awaitingProgram = true
                collector.mediaProvider?.nextPlayController?.listeners?.removeListener(collector.nextPlayListener)
                collector.mediaProvider?.findWrappedProvider(MediaProviderList::class)?.listeners?.removeListener(
                    collector.eventListener
                )
                // With no provider on the fragment this returns after detaching, leaving the old
                // reference in place and awaitingProgram still true.
                collector.mediaProvider = collector.fragment?.mediaProvider ?: return
                collector.mediaProvider?.nextPlayController?.listeners?.addListener(
                    collector.nextPlayListener
                )
                collector.mediaProvider?.findWrappedProvider(MediaProviderList::class)?.let { list ->
                    list.listeners.addListener(collector.eventListener)
                    collector.pendingIndex = list.index
                }
            }

            PlayerEvent.MEDIA_PROVIDER_LOADED -> {
                if (awaitingProgram) {
                    awaitingProgram = false
                    // The flag is already cleared, so when mediaInfo is missing no program is sent
                    // until the next provider change.
                    val info = collector.fragment?.mediaProvider?.mediaInfo ?: return
                    val data = ProgramData().apply {
                        name = info.originalTitle ?: info.localTitle
                        // Integer division truncates, so 95500 becomes 95; an unknown duration is
                        // sent as -1.
                        duration = info.totalDuration?.let { (it / 1000).toInt() } ?: -1
                        programType = ProgramData.ProgramType.VIDEO
                    }
                    collector.player.newProgram(info.id, data)
                }
            }

            else -> Unit
        }
    }
}
