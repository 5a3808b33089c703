package com.evnorix.ottplayer.gemius

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.core.GemiusPlayerListener
import app.core.GemiusPlayerListener2
import app.core.GemiusSeekTracker
import app.core.MediaPlayerApi
import app.core.PlayerEventListener
import app.core.VideoPlayerListener
import app.core.addListener
import app.core.findWrappedProvider
import app.core.listeners
import app.core.nextPlayController
import app.core.removeListener
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.MediaController
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.providers.MediaProviderList
import com.gemius.sdk.stream.EventProgramData
import com.gemius.sdk.stream.Player

/**
 * The player's Gemius stream collector: tells the Gemius player each new programme (when a
 * provider has loaded) and the moves through a playlist or to the next media (NEXT/PREV events),
 * with the quality and audio language the controller last reported.
 */
class GemiusStreamCollector(val appName: String) : AnalyticsCollector {

    /** The Gemius stream player, named by the app. */
    val player: Player = Player(appName)

    var fragment: OttPlayerFragment? = null
    var mediaController: MediaController? = null
    var mediaProvider: MediaProvider? = null

    /** The playlist index when the provider was taken; a later selection compares against it. */
    var pendingIndex: Int = 0

    private var quality: String? = null
    private var audioLanguage: String? = null

    /** The controller's quality and language changes, sent along with the next events. */
    val controllerListener: VideoPlayerListener = object : VideoPlayerListener {
        override fun onResolutionChanged(resolution: VideoResolution) {
            quality = resolution.toString()
        }

        override fun onLanguageChanged(language: String) {
            audioLanguage = language
        }

        override fun onUrlChanged(url: String) {
        }
    }

    val nextPlayListener = GemiusPlayerListener(this)
    val eventListener = GemiusSeekTracker(this)
    private val playerEventListener = GemiusPlayerListener2(this)

    constructor(parcel: Parcel) : this(parcel.readString().orEmpty())

    override fun attach(fragment: OttPlayerFragment) {
        this.fragment = fragment
        fragment.onPlayerEventListeners.addListener(playerEventListener)
        // Takes the controller and provider the player has already.
        playerEventListener.onPlayerEvent(fragment, PlayerEventListener.PlayerEvent.MEDIA_CONTROLLER_CHANGED)
        playerEventListener.onPlayerEvent(fragment, PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_CHANGED)
    }

    override fun trackView(player: MediaPlayerApi, containerView: View, isFullscreen: Boolean) {
        // Gemius counts programmes and their events; a view adds nothing to them.
    }

    override fun reset() {
        fragment?.onPlayerEventListeners?.removeListener(playerEventListener)
        mediaController?.tracks?.removeListener(controllerListener)
        mediaProvider?.nextPlayController?.listeners?.removeListener(nextPlayListener)
        mediaProvider?.findWrappedProvider(MediaProviderList::class)?.listeners?.removeListener(eventListener)
        fragment = null
        mediaController = null
        mediaProvider = null
    }

    override fun release() {
    }

    /**
     * Sends a programme event for the media playing now, at the content position in whole
     * seconds. Without a provider there is no programme to send it for.
     */
    fun sendProgramEvent(type: Player.EventType, data: EventProgramData) {
        val programId = mediaProvider?.getMediaInfo()?.id ?: return
        val offset = ((fragment?.contentPosition ?: 0L) / 1000).toInt()
        if (data.quality == null) data.quality = quality
        if (data.audioLang == null) data.audioLang = audioLanguage
        player.programEvent(programId, offset, type, data)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
    }

    companion object CREATOR : Parcelable.Creator<GemiusStreamCollector> {
        override fun createFromParcel(parcel: Parcel): GemiusStreamCollector = GemiusStreamCollector(parcel)

        override fun newArray(size: Int): Array<GemiusStreamCollector?> = arrayOfNulls(size)
    }
}
