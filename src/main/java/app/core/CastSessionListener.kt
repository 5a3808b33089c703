/*
 * Loads cast media on the given player view whenever a Cast session starts.
 */
package app.core

import com.google.android.gms.cast.framework.CastSession

class CastSessionListener(private val listener: OttPlayerView) : SimpleSessionManagerListener() {
    override fun onSessionStarted(session: CastSession, sessionId: String) {
        listener.loadCastMedia()
    }
}
