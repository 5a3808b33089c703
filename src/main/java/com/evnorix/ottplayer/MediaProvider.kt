package com.evnorix.ottplayer

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcelable
import app.core.BitmapCache
import app.core.MediaFilter
import app.core.StreamSource
import app.core.TimeFlag
import androidx.media3.datasource.DataSource
import com.evnorix.ottplayer.model.IndexedStreamKey
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.model.VideoResolution
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Supplies the player with one media: what to play (createLoadResult, called off the main thread),
 * what it is (getMediaInfo) and how it takes part while the fragment plays it (attach/detach, seeks,
 * positions and events it handles itself).
 */
interface MediaProvider : Parcelable {
    // Members with a body are what a provider that leaves that part to the player does.

    /** Cover art shown while the media loads or is cast. */
    var coverBitmap: Bitmap?

    /** Whether playback starts on its own once loaded; the player clears it when it takes the provider. */
    var retained: Boolean

    fun setPlayingState(isPlaying: Boolean) {}

    /** Takes over a seek to position; false leaves the seek to the player. */
    fun isPositionAvailable(position: Long): Boolean

    /** The content position for the player's position, or null when there is none. */
    fun resolvePosition(position: Long): Long?

    fun isLive(): Boolean = false

    fun getNextPlayController(): NextPlayController?

    /** Loads the streams to play. Blocks, so it is called on a loader thread. */
    fun createLoadResult(context: Context): MediaLoadResult

    /** Loads the streams without keeping what was fetched, for a look ahead (downloads, next media). */
    fun prepareLoadResult(context: Context): MediaLoadResult

    /** Handles a playback error itself; false leaves it to the player's error handling. */
    fun matchesFilter(filter: MediaFilter): Boolean = false

    fun attach(fragment: OttPlayerFragment)

    fun detach()

    /** Called when the player is prepared: builds the media info from what the player now knows. */
    fun ensureMediaInfo() {}

    fun getMediaInfo(): MediaInfo

    /** The thumbnails shown while seeking, or null. */
    fun getBitmapCache(): BitmapCache? = null

    fun isExpired(date: Date): Boolean = false

    /** Restarts a live stream at date (null: at the live edge); false when the media cannot. */
    fun seekToDate(date: Date?): Boolean = false

    /** The player's fragment gained or lost window focus. */
    fun onFocusChanged(hasFocus: Boolean) {}

    /** Whether the provider took the playback event over (a live provider restarts a stopped stream). */
    fun onPlaybackEvent(event: app.core.PlaybackEvent): Boolean = false

    /** Whether the provider took a player command over (the DAI provider restarts its live stream). */
    fun onPlayerEvent(event: app.core.PlayerEvent): Boolean = false

    /** Whether the user may download the media. */
    fun hasUserEntitlement(): Boolean = false

    /** Ends the provider's session (heartbeats, timers). */
    fun reset() {}

    /** Drops a stored licence, so the media must be licensed again before it plays. */
    fun expireLicense() {}

    /** The result of loading a media provider. */
    sealed interface MediaLoadResult {

        /**
         * The streams to play, with the DRM to open them, the ad VMAP, the cover, time marks, the
         * playback settings, the remaining duration, a data source for stored media and the
         * account of a stored media's positions.
         */
        data class LoadResultImpl(
            val streams: List<StreamSource>,
            val drmData: DrmData? = null,
            val vmapResponse: String? = null,
            val cover: Bitmap? = null,
            val timeFlags: List<TimeFlag>? = null,
            val config: PlaybackConfig? = null,
            val remaining: Long? = null,
            val dataSourceFactory: ((StreamSource) -> DataSource.Factory)? = null,
            val accountInfo: MediaAccount? = null,
            val endCreditsPosition: Long? = null,
            val streamFilter: ((StreamSource) -> Boolean)? = null,
        ) : MediaLoadResult

        /** Loading failed with error. */
        open class Failure(val error: Throwable) : MediaLoadResult {
            override fun toString() = "Failure(error=$error)"
        }

        class Error(error: Throwable) : Failure(error)
    }

    /** Settings a media comes with: its duration, preferred languages and a resolution cap. */
    data class PlaybackConfig(
        val duration: Long?,
        val audioLanguage: String?,
        val subtitleLanguage: String?,
        val maxResolution: VideoResolution?,
        val availableStreamKeys: List<IndexedStreamKey>? = null,
        val dvrWindowOffset: Int? = null,
        val surroundSoundPreferred: Boolean? = null,
    )

    /** Where a stored media was left and the ads it was stored with. */
    data class MediaAccount(
        val finalPosition: Long?,
        val adPlaylist: String?,
        val pausedAdPlaylist: String?,
        val extra: String?,
        val streamKeys: List<IndexedStreamKey>,
    )

    /** How to get the licence for protected streams. */
    @Parcelize
    data class DrmData(
        val scheme: Scheme,
        val licenseUrl: String,
        val token: String?,
        /** What to tell the user when the device cannot open the scheme. */
        val error: String? = null,
    ) : Parcelable {

        enum class Scheme {
            WIDEVINE,
            PLAYREADY,
            CLEARKEY
        }
    }
}
