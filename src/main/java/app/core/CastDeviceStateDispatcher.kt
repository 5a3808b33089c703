package app.core

import com.google.android.gms.cast.framework.CastStateListener

/**
 * Tells the player view's cast listeners each cast state; a cast that lost its device hands
 * playback back to the local player.
 */
class CastDeviceStateDispatcher(private val view: OttPlayerView) : CastStateListener {
    override fun onCastStateChanged(state: Int) {
        val deviceState = view.castDeviceState
        if (view.isCasting && deviceState == CastDeviceState.NOT_CONNECTED) {
            view.post { view.setCastingMedia(false) }
        }
        for (listener in ArrayList(view.onCastEventListeners.listeners)) {
            listener.onCastDeviceStateChanged(deviceState)
        }
    }
}
