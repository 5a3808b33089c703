package app.core

import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Loads [item] into the remote media queue, starting at the position reported by the local player.
 */
class CastQueueLoadLambda(
    val playbackController: PlaybackController,
    val item: MediaQueueItem
) : (RemoteMediaClient) -> Unit {
    override fun invoke(client: RemoteMediaClient) {
        val exoPlayer = playbackController.exoPlayer
        // With no player the position is 0; a negative reported position is raised to 0, so -1
        // becomes 0.
        val fromExo = exoPlayer?.contentPosition ?: 0L
        val safePosition = fromExo.coerceAtLeast(0L)

        // Loads a one-item queue that starts at index 0 with repeat mode 0 at the local position.
        client.queueLoad(
            arrayOf(this.item),
            0,
            0,
            safePosition,
            CastCustomData()
        )
    }
}
