/*
 * Passes the list given to onLoaded, which may be null, straight to the player's
 * limitVideoStreams.
 */
package app.core

import java.util.ArrayList

class PlaylistCallback(private val playlist: OttPlayerView) : ListLoader.Callback {
    override fun onLoaded(bitmapBuffer: ArrayList<*>?) {
        playlist.limitVideoStreams(bitmapBuffer)
    }
}
