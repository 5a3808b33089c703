/*
 * Runs as a callback once media-provider data has loaded, and acts only while the host still
 * records a load thread and its fragment has a context. It then clears that marker, tells event
 * listeners the provider has loaded and validates the stream list. It builds a player, sets
 * autoplay, volume and cast listeners, and binds the player to one of three host views depending
 * on whether DRM data is present. A DAI live stream goes to an ad controller. Any other stream
 * becomes a media source, wrapped for VMAP ads when a response is given, and then track
 * preferences and ad-loader state are applied and playback is prepared or seeked.
 */
package app.core

import android.media.UnsupportedSchemeException
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.MediaProvider
import java.util.Locale
import androidx.media3.exoplayer.source.MediaSource

class PlayerSetupTask(
    @JvmField val playerHost: OttPlayerView,
    @JvmField val providerData: MediaProvider.MediaLoadResult.LoadResultImpl,
    callback: PlaylistCallback?
) : () -> Unit {
    /**
     * The constructor's PlaylistCallback is kept as a MediaSourceEvents.Listener and passed
     * unchanged to createMediaSource.
     */
    @JvmField
    val callback: MediaSourceEvents.Listener? = callback

    override fun invoke() {
        // Nothing happens when loadThread is null. Because it is cleared below before any setup, a
        // repeated invoke does nothing unless the host sets loadThread again.
        playerHost.loadThread?.let {
            // Both early returns leave loadThread set, so a later invoke can still perform the
            // setup.
            val fragment = playerHost.fragment ?: return
            fragment.context ?: return

            playerHost.loadThread = null
            playerHost.setMediaProviderLoaded(true)

            // Dispatch iterates a copy of the listener list, so a listener that adds or removes
            // listeners during the callback does not disturb the loop. Every entry must be a
            // PlayerEventListener, or the cast throws.
            playerHost
                .onPlayerEventListeners
                .listeners
                .toList()
                .forEach {
                    (it as PlayerEventListener).onPlayerEvent(
                        playerHost.fragment!!,
                        PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_LOADED
                    )
                }

            // A missing key list is allowed but an empty one fails: null passes, while emptyList()
            // throws.
            val availableStreamKeys = providerData.config?.availableStreamKeys
            if (availableStreamKeys != null && availableStreamKeys.isEmpty()) {
                throw IllegalStateException("List 'availableStreamKeys' must not be empty")
            }
            if (providerData.streams.isEmpty()) {
                throw IllegalStateException("List 'streams' is empty")
            }
            // A DAI stream must stand alone. Since empty lists were rejected above, streams must
            // hold exactly one item, with no VMAP response and no DRM data.
            if (providerData.streams.any { it is StreamSource.DaiSource }) {
                if (providerData.streams.size > 1) {
                    throw IllegalStateException("List 'streams' must have only one item")
                }
                if (providerData.vmapResponse != null) {
                    throw IllegalStateException("Attribute 'vmapResponse' must be null")
                }
                if (providerData.drmData != null) {
                    throw IllegalStateException("DRM content is not supported")
                }
            }
            // The fragment is read again here and must still be non-null whenever a media provider
            // exists.
            val mediaProvider = playerHost.mediaProvider
            if (mediaProvider != null) {
                mediaProvider.attach(playerHost.fragment ?: throw IllegalStateException("OttPlayerFragment is null"))
            }
            val framework = Framework(playerHost.context)
            framework.placeholderfun = 0
            val builder = MediaPlayerApi.MediaPlayerBuilder(playerHost.context, framework)
            val trackSelector = playerHost.trackSelector
            // A checkState on buildCalled comes before the builder change, and buildCalled is set
            // before MediaPlayerImpl is constructed, so this builder is marked as used once the
            // player exists.
            ByteEscaper.checkState(!builder.buildCalled)
            builder.trackSelector = trackSelector
            ByteEscaper.checkState(!builder.buildCalled)
            builder.buildCalled = true
            val exoPlayer = MediaPlayerImpl(builder)
            // Any casting or pending state forces false. Otherwise an already playing host keeps
            // playing, and when shouldAutoPlay holds, the player starts only with no pending
            // playback and at the start position. For example, not casting, not playing,
            // shouldAutoPlay true, pendingPlayback false and no playerPosition gives true; a
            // playerPosition whose isAtStart is false gives false.
            val autoPlay = when {
                playerHost.castPending || playerHost.mediaProviderPending || playerHost.isCasting -> false
                playerHost.playing -> true
                playerHost.shouldAutoPlay() -> when {
                    playerHost.pendingPlayback -> false
                    else -> playerHost.playerPosition?.isAtStart ?: true
                }
                else -> false
            }
            exoPlayer.autoPlay(autoPlay)
            exoPlayer.listener(playerHost.castNotificationReceiver)
            exoPlayer.playbackflag(playerHost.castSessionListener)

            // Muting sets the player volume to 0 without touching the host's stored volume.
            exoPlayer.setVolume(if (playerHost.isMuted) 0.0f else playerHost.volume)

            // Without DRM the gfx surface receives the player and the other two views are hidden.
            // With DRM the surfaceView is wired instead.
            if (providerData.drmData == null) {
                OttPlayerView.gfxSurfaceOf(playerHost).setExoPlayer(exoPlayer)
                playerHost.videoSurfaceView = OttPlayerView.gfxSurfaceOf(playerHost)
                OttPlayerView.surfaceViewOf(playerHost).visibility = View.GONE
                OttPlayerView.textureViewOf(playerHost).visibility = View.GONE
            } else {
                val view = OttPlayerView.surfaceViewOf(playerHost)
                exoPlayer.exportText()
                // A VideoSurfaceView is passed to the player through a message before its video
                // surface becomes the output. Each checkState confirms the message is unsent
                // before a field on it is changed.
                if (view is VideoSurfaceView) {
                    exoPlayer.removeSurfaceCallbacks()
                    exoPlayer.surfaceView = view
                    // Hand the view to the player through its message queue
                    val message = exoPlayer.createMessage(exoPlayer.frameListener)
                    ByteEscaper.checkState(!PlayerMessages.isSent(message))
                    message.type = 10000
                    val target = exoPlayer.surfaceView
                    ByteEscaper.checkState(!PlayerMessages.isSent(message))
                    message.payload = target
                    message.send()
                    exoPlayer.surfaceView.listeners.add(exoPlayer.componentListener)
                    exoPlayer.setVideoOutput(exoPlayer.surfaceView.videoSurface)
                    val h = view.holder
                    // Here the holder is tracked only for callbacks and size, because the output
                    // was already set from videoSurface. The plain-holder branch below sets the
                    // flag to true and uses the holder's own surface.
                    exoPlayer.surfaceHolderIsOutput = false
                    exoPlayer.surfaceHolder = h
                    h.addCallback(exoPlayer.componentListener)
                    // A valid surface reports its current frame size; otherwise a size of 0 by 0
                    // is reported.
                    val surface = exoPlayer.surfaceHolder.surface
                    if (surface != null && surface.isValid) {
                        val r = exoPlayer.surfaceHolder.surfaceFrame
                        exoPlayer.onSurfaceSizeChanged(r.width(), r.height())
                    } else {
                        exoPlayer.onSurfaceSizeChanged(0, 0)
                    }
                } else {
                    val h = view?.holder
                    exoPlayer.exportText()
                    // A null view or holder leaves the player with no output and a 0 by 0 size.
                    if (h == null) {
                        exoPlayer.exportText()
                        exoPlayer.removeSurfaceCallbacks()
                        exoPlayer.setVideoOutput(null)
                        exoPlayer.onSurfaceSizeChanged(0, 0)
                    } else {
                        exoPlayer.removeSurfaceCallbacks()
                        exoPlayer.surfaceHolderIsOutput = true
                        exoPlayer.surfaceHolder = h
                        h.addCallback(exoPlayer.componentListener)
                        val surface = h.surface
                        // Only a valid surface becomes the output; an invalid or missing one
                        // clears it.
                        if (surface != null && surface.isValid) {
                            exoPlayer.setVideoOutput(surface)
                            val r = h.surfaceFrame
                            exoPlayer.onSurfaceSizeChanged(r.width(), r.height())
                        } else {
                            exoPlayer.setVideoOutput(null)
                            exoPlayer.onSurfaceSizeChanged(0, 0)
                        }
                    }
                }

                // Whichever DRM path ran, surfaceView is recorded as the host's active view.
                playerHost.videoSurfaceView = OttPlayerView.surfaceViewOf(playerHost)

                OttPlayerView.gfxSurfaceOf(playerHost).visibility = View.GONE
                OttPlayerView.textureViewOf(playerHost).visibility = View.GONE
            }
            // The active view is shown after the other two were hidden, leaving only it visible of
            // the three.
            playerHost.videoSurfaceView.visibility = View.VISIBLE

            // Stream data is stored on the host and the player is handed over before any source is
            // built.
            playerHost.streamFilter = providerData.streamFilter
            playerHost.currentStreams = providerData.streams
            playerHost.setExoPlayer(exoPlayer)
            playerHost.endCreditsPosition = providerData.endCreditsPosition

            // For DAI, the first stream is the only one, as checked above. A DaiLiveSource goes to
            // a new AdPlayerController, which loads it in place of a media source built here.
            when (val stream = providerData.streams.first()) {
                is StreamSource.DaiSource.DaiLiveSource -> {
                    playerHost.adPlayerController = AdPlayerController(playerHost)
                    playerHost.adPlayerController?.load(stream)
                }
                else -> {
                    // If the DRM scheme is unsupported and drmData carries an error message, the
                    // host reports a DrmPlaybackError and setup stops, leaving the player attached
                    // but without a media source. With no drmData or no message, an
                    // IllegalStateException is thrown instead.
                    val contentSource = try {
                        playerHost.deviceHelper.createMediaSource(
                            providerData.streams, providerData.streamFilter, providerData.config?.availableStreamKeys,
                            providerData.drmData, callback
                        )
                    } catch (e: UnsupportedSchemeException) {
                        // It failed to play DRM content
                        when (val errorMessage = providerData.drmData?.error) {
                            null -> throw IllegalStateException()
                            else -> {
                                playerHost.handlePlaybackError(DrmPlaybackError(errorMessage))
                                return
                            }
                        }
                    }
                    // Without a VMAP response the plain content source is played; with one, it is
                    // replaced by an AdsMediaSource that wraps it.
                    var videoSource: MediaSource = contentSource
                    providerData.vmapResponse?.let { vmap ->
                        val helper = playerHost.deviceHelper
                        val adContainerView = playerHost.placeholderView
                        val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
                        // IMA gets the default locale's language code, for example "cs" under a
                        // Czech locale.
                        settings.language = Locale.getDefault().language
                        val applicationContext = helper.context.applicationContext
                        val imaAdsLoader = ImaAdsLoader(
                            applicationContext,
                            ImaSupport.Configuration(10000L, -1, -1, true, true, -1, settings, false),
                            ImaAdsLoader.Factory()
                        )
                        val viewProvider = ContainerProvider(adContainerView, 8)
                        // The VMAP response is passed inline as a data URI
                        val adTagDataSpec = DataSpec(
                            Uri.parse(
                                "data:" + "text/xml" + ";base64," +
                                    Base64.encodeToString(vmap.toByteArray(), Base64.NO_WRAP)
                            )
                        )
                        // Ad streams are built with the helper's data source factory and default
                        // extractors.
                        val sourceFactory = DefaultMediaSourceFactory(helper.dataSourceFactory, DefaultExtractorsFactory())
                        val adsMediaSource = AdsMediaSource(
                            contentSource, adTagDataSpec, Unit, sourceFactory, imaAdsLoader, viewProvider
                        )
                        // The controller and the host's adsLoader both take their loader from the
                        // same AdsMediaSource.
                        val loader = AdsMediaSources.adsLoaderOf(adsMediaSource)
                        playerHost.adsController = AdsController(playerHost, loader, playerHost.placeholderView)
                        playerHost.adsLoader = AdsMediaSources.adsLoaderOf(adsMediaSource)
                        videoSource = adsMediaSource
                    }

                    playerHost.mediaSource = videoSource
                    playerHost.drmData = providerData.drmData

                    // The DVR offset counts only from 10000 ms upward: 5000 becomes null and 30000
                    // stays 30000. A non-null value both flags the collectors and drives the start
                    // seek below.
                    val absoluteDvrWindowOffsetMs = providerData.config?.dvrWindowOffset?.toLong()
                        ?.takeIf { it >= 10000L }
                    val analyticsCollectors = playerHost.analyticsCollectors
                    // Collectors are iterated over a HashSet copy, so each distinct collector is
                    // told once whether a DVR offset applies.
                    HashSet(analyticsCollectors).forEach {
                        (it as AnalyticsCollector).trackView(
                            exoPlayer,
                            playerHost.videoSurfaceView,
                            absoluteDvrWindowOffsetMs != null
                        )
                    }
                    // Config languages apply only when the host has no preference yet, so an
                    // existing preference wins.
                    if (playerHost.preferredAudioLanguage == null) {
                        providerData.config?.audioLanguage?.let { playerHost.setPreferredAudioLanguage(it) }
                    }
                    if (playerHost.preferredSubtitlesLanguage == null) {
                        providerData.config?.subtitleLanguage?.let { playerHost.setPreferredSubtitlesLanguage(it) }
                    }
                    providerData.config?.surroundSoundPreferred?.let {
                        playerHost.set51SurroundSoundPreferred(it)
                    }
                    // The value is assigned even when it is null, which clears any earlier
                    // restriction when the config has no maxResolution.
                    playerHost.restrictVideoResolution = providerData.config?.maxResolution

                    // Binding the player to the ads loader requires running on the main thread
                    // with a player whose application looper is the main looper.
                    playerHost.adsLoader?.let { loader ->
                        ByteEscaper.checkState(Looper.myLooper() == Looper.getMainLooper())
                        ByteEscaper.checkState(exoPlayer.applicationLooper == Looper.getMainLooper())
                        loader.player = exoPlayer
                        loader.playerSet = true
                    }
                    // The player listener is attached only when an adTagLoader already exists.
                    playerHost.adsLoader?.let { loader ->
                        val playerListener = playerHost.playerListener
                        loader.adTagLoader?.listeners?.add(playerListener)
                    }
                    // When the loader has no adTagLoader yet, the threshold is parked in a pending
                    // field instead, like the saved state below.
                    playerHost.adsLoader?.let { loader ->
                        val adWatchThreshold = playerHost.adWatchThreshold
                        val adTagLoader = loader.adTagLoader
                        if (adTagLoader != null) {
                            adTagLoader.adWatchThreshold = adWatchThreshold
                        } else {
                            loader.pendingAdWatchThreshold = adWatchThreshold
                        }
                    }
                    playerHost.adsLoader?.let { loader ->
                        val proxy = playerHost.adProxy
                        loader.adProxy = proxy
                        loader.adTagLoader?.adProxy = proxy
                    }
                    playerHost.adsLoaderState?.let { state ->
                        playerHost.adsLoader?.let { loader ->
                            val adTagLoader = loader.adTagLoader
                            if (adTagLoader != null) {
                                adTagLoader.restoreState(state)
                            } else {
                                loader.pendingState = state
                            }
                        }
                    }
                    // Saved ads state is cleared after this step, so it is applied at most once
                    // and is dropped when there is no ads loader.
                    playerHost.adsLoaderState = null

                    // Null time flags become an empty chapter list.
                    playerHost.chapters = providerData.timeFlags ?: emptyList()

                    // With no playerPosition and a DVR offset, playback starts by seeking the
                    // media controller to that offset and recording it as savedPosition; this
                    // branch does not set the media source here. Otherwise the source is set with
                    // its position reset and prepared, then seeked to the saved window and
                    // position, which is cleared so it applies only once.
                    if (playerHost.playerPosition == null && absoluteDvrWindowOffsetMs != null) {
                        playerHost.mediaController?.seekTo(absoluteDvrWindowOffsetMs)
                        playerHost.savedPosition = absoluteDvrWindowOffsetMs
                    } else {
                        exoPlayer.setMediaSource(videoSource, true)
                        exoPlayer.prepare()

                        playerHost.playerPosition?.let {
                            exoPlayer.seekTo(it.windowIndex, it.positionMillis)
                        }
                        playerHost.playerPosition = null
                    }

                    // Casting media is marked only when no savedPosition was set, the provider is
                    // pending and autoplay is allowed.
                    if (playerHost.savedPosition == null && playerHost.mediaProviderPending && playerHost.shouldAutoPlay()) {
                        playerHost.setCastingMedia(true)
                    }
                }
            }
        }
    }
}
