/*
 * Adapts the cast session's remote media client to a Media3 player that runs on the main looper.
 * SimpleBasePlayer calls getState whenever its state is invalidated. The client callback
 * invalidates it on each status or metadata update, so the state is re-read from the client rather
 * than kept here. Each command handler first refreshes the tracked client so that commands reach
 * the current session, then returns a completed future.
 */
package app.core

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The player the player view switches to while casting: its state is that of the cast session's
 * remote media client, and play/pause, seeks, stop and volume are sent to it.
 */
class CastMediaPlayer(private val castContext: CastContext) : SimpleBasePlayer(Looper.getMainLooper()) {

    /**
     * This is the client the callback is registered on, kept so the callback can be unregistered
     * when the session's client changes or on release.
     */
    private var client: RemoteMediaClient? = null

    /**
     * Status and metadata updates from the receiver make SimpleBasePlayer rebuild its state
     * through getState.
     */
    private val clientCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() = invalidateState()

        override fun onMetadataUpdated() = invalidateState()
    }

    /**
     * At construction the callback is registered on the session's client, if a session exists.
     */
    init {
        currentClient()
    }

    /** The session's client; the status callback follows it when the session changes. */
    private fun currentClient(): RemoteMediaClient? {
        val current = castContext.sessionManager.currentCastSession?.remoteMediaClient
        // The clients are compared by identity: a new client gets the callback and the old one
        // loses it, so updates come from one client only.
        if (current !== client) {
            client?.unregisterCallback(clientCallback)
            current?.registerCallback(clientCallback)
            client = current
        }
        return current
    }

    override fun getState(): State {
        // The same fixed command set is offered whether or not a client exists.
        val builder = State.Builder().setAvailableCommands(
            Player.Commands.Builder().addAll(
                COMMAND_PLAY_PAUSE, COMMAND_PREPARE, COMMAND_STOP, COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                COMMAND_GET_CURRENT_MEDIA_ITEM, COMMAND_GET_TIMELINE, COMMAND_GET_VOLUME,
                COMMAND_SET_VOLUME, COMMAND_RELEASE
            ).build()
        )
        val client = currentClient()
        val status = client?.mediaStatus
        val info = client?.mediaInfo
        // Without a client, a status or media info, the player reports an empty IDLE state with no
        // playlist.
        if (client == null || status == null || info == null) {
            return builder.setPlaybackState(STATE_IDLE).build()
        }
        val live = client.isLiveStream
        // streamDuration is in milliseconds and MediaItemData takes microseconds, so 90000 ms
        // becomes 90000000 µs, while zero or a negative value gives C.TIME_UNSET.
        val durationMs = client.streamDuration
        // The single item's uid is the media's content id, or "cast" when it has none; a live
        // stream is seekable only while it reports a seekable range end.
        val item = MediaItemData.Builder(info.contentId ?: "cast")
            .setDurationUs(if (durationMs > 0) durationMs * 1000 else C.TIME_UNSET)
            .setIsSeekable(!live || client.approximateLiveSeekableRangeEnd > 0)
            .setIsDynamic(live)
            .setLiveConfiguration(if (live) MediaItem.LiveConfiguration.UNSET else null)
            .build()
        // An idle remote player stays IDLE even when its media finished; the player view reads the
        // idle reason itself.
        val playbackState = when (status.playerState) {
            MediaStatus.PLAYER_STATE_BUFFERING, MediaStatus.PLAYER_STATE_LOADING -> STATE_BUFFERING
            // A paused remote player still counts as READY, and the pause shows only in
            // playWhenReady.
            MediaStatus.PLAYER_STATE_PLAYING, MediaStatus.PLAYER_STATE_PAUSED -> STATE_READY
            else -> STATE_IDLE
        }
        // playWhenReady is true only for a client that is not idle and not paused. The position is
        // the client's approximate stream position, and the volume comes from the status.
        return builder
            .setPlaylist(listOf(item))
            .setPlaybackState(playbackState)
            .setPlayWhenReady(
                playbackState != STATE_IDLE && !client.isPaused,
                PLAY_WHEN_READY_CHANGE_REASON_REMOTE
            )
            .setContentPositionMs(client.approximateStreamPosition)
            .setVolume(status.streamVolume.toFloat())
            .build()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        val client = currentClient()
        // With no client the command is dropped, but the future still completes.
        if (playWhenReady) client?.play() else client?.pause()
        return Futures.immediateVoidFuture()
    }

    /**
     * Prepare sends nothing to the receiver.
     */
    override fun handlePrepare(): ListenableFuture<*> = Futures.immediateVoidFuture()

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        // The media item index and seek command are ignored, and a negative position is clamped,
        // so -500 ms seeks to 0.
        currentClient()?.seek(MediaSeekOptions.Builder().setPosition(maxOf(positionMs, 0L)).build())
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        currentClient()?.stop()
        return Futures.immediateVoidFuture()
    }

    override fun handleSetVolume(volume: Float): ListenableFuture<*> {
        // The session volume is the receiver's; a session that is gone keeps nothing to set.
        runCatching { castContext.sessionManager.currentCastSession?.volume = volume.toDouble() }
        return Futures.immediateVoidFuture()
    }

    override fun handleRelease(): ListenableFuture<*> {
        // This unregisters from the last tracked client and forgets it. A later getState or
        // command registers on the current client again through currentClient.
        client?.unregisterCallback(clientCallback)
        client = null
        return Futures.immediateVoidFuture()
    }
}
