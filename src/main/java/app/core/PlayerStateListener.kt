package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * Hands a player's state to the player view: playback state with the play flag, seeks and errors.
 * One listens to the local player, one (CastPlayerListener) to the cast player.
 */
open class PlayerStateListener(private val view: OttPlayerView) : Player.Listener {
    private var source: Player? = null

    override fun onEvents(player: Player, events: Player.Events) {
        source = player
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED)) {
            view.dispatchPlaybackState(player, player.playWhenReady, player.playbackState)
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        view.dispatchSeekState(reason)
    }

    override fun onPlayerError(error: PlaybackException) {
        val playerError = when (error.errorCode) {
            in PlaybackException.ERROR_CODE_DRM_UNSPECIFIED..PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED ->
                if (error.errorCode == PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED) PlayerError.SdkError.Drm.LicenceExpired(error)
                else PlayerError.SdkError.Drm(error)
            in PlaybackException.ERROR_CODE_IO_UNSPECIFIED..PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED ->
                PlayerError.SdkError.Load(error)
            else -> PlayerError.SdkError.Playback(error)
        }
        view.handlePlaybackError(playerError)
    }
}

/** The cast player's state, handed to the player view like the local player's. */
class CastPlayerListener(view: OttPlayerView) : PlayerStateListener(view)
