/*
 * Hosts an OTT player inside a FrameLayout that can switch between a local MediaPlayerApi and a
 * Cast session. Assigning mediaProvider tears down the current playback and loads the new provider
 * on a background thread. That thread posts its result back to the main thread, where the player
 * setup hands over the built player. Player callbacks then reach dispatchPlaybackState, which
 * marks the view started, runs the 30 ms progress timer and fans events out to the listener sets.
 * setCastingMedia and castWith swap castPlayer in and out while the local player keeps the
 * timeline. State survives recreation through onSaveInstanceState and onRestoreInstanceState,
 * whose restoring flag holds back listener events until the restored media is ready.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.CaptionStyleCompat
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import app.core.PlayerError as PlaybackError
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.SubtitleView
import androidx.mediarouter.app.MediaRouteActionProvider
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.evnorix.ottplayer.AnalyticsCollector
import com.evnorix.ottplayer.ErrorHandler
import com.evnorix.ottplayer.MediaController
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.ads.AdProxy
import com.evnorix.ottplayer.cast.CastMediaFactory
import com.evnorix.ottplayer.cast.CastNotificationService
import com.evnorix.ottplayer.gfx.GfxSurfaceView
import com.evnorix.ottplayer.model.PlayerPosition
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.utils.PermissionHelper
import com.evnorix.ottplayer.utils.WatchDurationCounter
import com.evnorix.ottplayer.utils.dash.DashMetadata
import com.evnorix.ottplayer.utils.dash.DashMetadata.Period.AdaptationItem.Representation.Video
import com.evnorix.ottplayer.utils.dash.DashParser
import com.evnorix.ottplayer.utils.dash.RepresentationIdFilter
import com.evnorix.ottplayer.utils.extensions.getWishPlayerPosition
import com.evnorix.ottplayer.utils.extensions.putWishPlayerPosition
import androidx.media3.ui.AspectRatioFrameLayout
import java.util.Date
import java.util.Timer
import kotlin.math.round

/**
 * A view that lays out the player's output views and also owns all playback state; it passes a
 * null attribute set to FrameLayout, so it is built from code rather than inflated from XML.
 */
class PlaybackController(context: Context) : FrameLayout(context, null) {
    companion object {
        /**
         * The value playbackState starts with; dispatchPlaybackState resets it to this when the
         * player goes idle without an error.
         */
        const val NO_STATE = 0

        // The player setup reaches the view's output views through these.
        fun gfxSurfaceOf(view: PlaybackController): GfxSurfaceView = view.gfxSurfaceView
        fun surfaceViewOf(view: PlaybackController): SurfaceView = view.surfaceView
        fun textureViewOf(view: PlaybackController): TextureView = view.textureView
    }

    private val fragmentListeners = FragmentListeners()

    /**
     * Null when CastContext.getSharedInstance throws; the cast paths below then return early or
     * fall back to local values.
     */
    internal val castContext: CastContext? = runCatching { CastContext.getSharedInstance() }.getOrNull()

    internal val deviceHelper: DeviceHelper = DeviceHelper(context)
    /**
     * Every track query and override in this view goes through this selector, and it outlives each
     * player instance, so the mediaProvider setter clears its overrides explicitly and
     * onSaveInstanceState stores its parameters.
     */
    internal val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
    private val playbackListener = PlayerHostListener()
    /**
     * Scratch Window and Period objects reused by the timeline queries in this class instead of
     * allocating on each call; their contents are only valid until the next query fills them.
     */
    internal val window: Timeline.Window = Timeline.Window()
    private val period: Timeline.Period = Timeline.Period()

    /**
     * These delegate to bind and name views of the layout that init inflates, so they must not be
     * read before that addView has run.
     */
    private val videoContainer by bind<AspectRatioFrameLayout>(R.id.player_container)
    private val surfaceView by bind<SurfaceView>(R.id.player_surface_view)
    private val textureView by bind<TextureView>(R.id.player_texture_view)
    private val gfxSurfaceView by bind<GfxSurfaceView>(R.id.player_gfx_surface_view)
    private val subtitleView by bind<SubtitleView>(R.id.player_subtitles)
    private val productPlacementView by bind<ImageView>(R.id.player_product_placement)

    internal val placeholderView = FrameLayout(context)
    /**
     * Configuration orientation at construction; onSaveInstanceState stores it so that a restore
     * can tell that the screen was rotated.
     */
    private var orientation: Int = -1

    /**
     * Inflates the player layout into this view, then gives subtitles a fixed caption style and a
     * fixed size of 18 sp converted to pixels.
     */
    init {
        addView(View.inflate(context, R.layout.ott_view_player, null))
        subtitleView.setStyle(CaptionStyleCompat(-1, 0, 0, 2, -16777216, null))
        val subtitles = subtitleView
        val subtitlesContext: Context? = subtitles.context
        // Uses the subtitle view's display metrics, or the system resources when it has no
        // context; for example, a scaled density of 2 turns 18 sp into 36 px.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            18f,
            (if (subtitlesContext == null) Resources.getSystem() else subtitlesContext.resources).displayMetrics
        )
        // An absolute size in pixels (the view's text size type 2).
        subtitles.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        orientation = resources.configuration.orientation
    }

    /**
     * One listener set per event family, each backed by its own HashSet; the dispatch methods
     * below call them directly on the calling thread, and release clears most of them.
     */
    val onPlayerEventListeners =
        PlaybackListenerSet<PlayerEventListener>(HashSet())
    val onPlaybackListeners =
        PlaybackListenerSet<PlaybackPositionListener>(HashSet())
    val onFullscreenEventListeners =
        PlaybackListenerSet<FullscreenEventListener>(HashSet())
    val onAdEventListeners =
        PlaybackListenerSet<AdEventListener>(HashSet())
    val onAdPlaybackListeners =
        PlaybackListenerSet<VideoAdListener>(HashSet())
    val onCastEventListeners =
        PlaybackListenerSet<CastEventListener>(HashSet())
    val onPlaybackErrorListeners =
        PlaybackListenerSet<PlaybackErrorListener>(HashSet())
    val onUserInteractionListeners =
        PlaybackListenerSet<UserInteractionListener>(HashSet())

    /**
     * Saved as a parcelable array in onSaveInstanceState and added back on restore; release clears
     * the collection.
     */
    val analyticsCollectors =
        CallbackCollection(HashSet<AnalyticsCollector>(), AnalyticsCollectorListener(this))

    /**
     * Last volume requested through setVolume, always in 0..1; it is the fallback when neither a
     * player nor a cast session reports a volume, and setMuted puts it back on unmute.
     */
    private var volumeLevel: Float = 1f

    var videoSurfaceView: View = textureView

    var chapters: Collection<TimeFlag> = emptyList()

    /**
     * Listener objects bound to this view and created once, so the same instances registered by
     * the cast and player paths below can later be removed again.
     */
    internal val castSessionListener = PlayerStateListener(this)
    private val remoteMediaCallback = CastPlayerListener(this)
    internal val playerListener = PlayerListener(this)
    private val castStateListener = CastDeviceStateDispatcher(this)
    private val sessionListener = CastSessionListener(this)

    internal val castNotificationReceiver = CastTrackListener(this, context)

    /**
     * Counts watched time from positions given by WatchPositionProvider; its last position and
     * total go into the saved state and come back through restoreState.
     */
    val watchDurationCounter = WatchDurationCounter(this, WatchPositionProvider(this))
    /**
     * Owns the periodic progress task, and progressTimer is the Timer that runs it; the two are
     * always cancelled together when playback is torn down or restarted.
     */
    private val positionUpdater =
        PlaybackProgressTracker(this, PlaybackProgressNotifier(this))
    private var progressTimer: Timer? = null

    /**
     * Attaching to a fragment reparents this view: it leaves any previous parent and becomes the
     * only child of the fragment's root ViewGroup before the fragment attaches it. A fragment
     * whose view is missing or is not a ViewGroup leaves fragment null.
     */
    var fragment: OttPlayerFragment? = null
        set(value) {
            val group = value?.view as? ViewGroup
            if (value != null && group != null) {
                (parent as? ViewGroup)?.removeView(this)
                group.removeAllViews()
                group.addView(this)
                value.attachPlayerView(this)
                field = value
                // Reassigns the current controller to itself so that its setter attaches it to the
                // new fragment; field is set just before because that setter throws without a
                // fragment.
                mediaController?.let { mediaController = it }
                fragmentListeners.fragment = value
                // Registers the fragment-bound listeners; release removes these same instances
                // through fragmentListeners.fragment.
                value.onAdEventListeners.add(fragmentListeners.adListener)
                value.onPlaybackListeners.add(fragmentListeners.playbackListener)
                value.playerView.onCastEventListeners.add(fragmentListeners.castEventListener)
                fragmentListeners.productPlacementView = productPlacementView
            } else {
                field = null
            }
        }

    private var playbackState: Int = NO_STATE
    internal var errorMessage: CharSequence? = null
    /**
     * Wall-clock millis of the last pause through setPlaying(false); saved so that a restore
     * within one second can resume playback.
     */
    private var pauseTimestamp: Long = 0L
    /**
     * The requested play state; it may be true before any player exists, and isPlaying checks it
     * first.
     */
    internal var playing: Boolean = false
    private var surround51Preferred: Boolean = false
    /**
     * Set when setPlaying runs with no player; cleared by a later play request on a player or by a
     * media change.
     */
    internal var pendingPlayback = false

    var currentVideoResolution: VideoResolution? = null

    /** The resolution playing now, in the call form the analytics collector uses. */
    @JvmName("currentVideoResolutionNow")
    fun getCurrentVideoResolution(): VideoResolution? = currentVideoResolution
    var restrictVideoResolution: VideoResolution? = null
    var endCreditsPosition: Long? = null

    /**
     * True from the first READY or ENDED of the local player for the current media until the media
     * changes or a new provider is set.
     */
    internal var started: Boolean = false
    private var castReady: Boolean = false
    internal var buffering: Boolean = false
    /**
     * Marks a cast session that should carry over to the next media; while it is set, the
     * mediaProvider setter stops the cast player but neither releases nor drops it.
     */
    internal var castPending: Boolean = false

    var currentStreams: Collection<StreamSource>? = null
    internal var drmData: MediaProvider.DrmData? = null
    private var muted: Boolean = false
    private var castAudioLanguage: String? = null
    internal var dataSourceFactory: ((StreamSource) -> DataSource.Factory)? = null
    /**
     * True from the start of onRestoreInstanceState until the restored media first becomes ready,
     * or cleared at once when nothing was restored; while true, change events and PLAY/PAUSE
     * notifications are held back.
     */
    internal var restoring: Boolean = false
    private var castDialog: MediaRouteChooserDialogFragment? = null
    internal var ignoreActiveTrackChanged: Boolean = false
    /**
     * Representation ids allowed by the DRM key statuses, set by limitVideoStreams; when present,
     * resolution caps and the resolution list are filtered through them.
     */
    private var supportedRepresentationIds: ArrayList<String>? = null
    /**
     * Manifest metadata kept by filterDrmContent only when several protected adaptation sets
     * exist; limitVideoStreams uses it once and then clears it.
     */
    private var dashMetadata: DashMetadata? = null
    /**
     * Set when a casting request arrives before the media is loaded; the next setPlaying(true)
     * consumes it by calling setCastingMedia(true) instead of playing.
     */
    internal var mediaProviderPending: Boolean = false
    /**
     * Set from outside through setMediaProviderLoaded and cleared on a media change or release;
     * setCastingMedia does nothing but park the request until it is true.
     */
    private var mediaProviderLoaded: Boolean = false

    var exoPlayer: MediaPlayerApi? = null
    internal var mediaSource: MediaSource? = null
    internal var adsLoader: ImaAdsHandler? = null
    internal var playerPosition: PlayerPosition? = null
    internal var savedPosition: Long? = null
    /**
     * A load result is applied only while loadThread still names the thread that produced it;
     * loadLock guards the hand-over so that the new thread can see its own reference.
     */
    internal var loadThread: Thread? = null
    private val loadLock = Any()
    /**
     * The ads bundle read back by onRestoreInstanceState, in the shape onSaveInstanceState writes
     * it.
     */
    internal var adsLoaderState: Bundle? = null
    /**
     * Both teardown paths stop this controller by setting stopped and removing its posted
     * pollPlayback callback from its player view.
     */
    internal var controlsHider: AdPlaybackController? = null
    internal var adPlayerController: AdPlayerController? = null
    var castPlayer: CastMediaPlayer? = null

    var errorHandler: ErrorHandler? = null
        set(value) {
            otpLog("Player", "setErrorHandler(handler: $value)")
            field = value
        }

    /** Whether a tap on the player toggles the controller's controls (PrimaMediaController.onTouch). */
    var gesturesEnabled: Boolean = true

    /** Whether the live dashboard hides the controls when it sets up on a new player. */
    var hideControlsOnStart: Boolean = false

    var autoPlayEnabled: Boolean = false
        set(value) {
            otpLog("Player", "setAutoPlayEnabled(enabled: $value)")
            field = value
        }

    // setAdProxy is the name the app's player screens call.
    fun setAdProxy(value: AdProxy?) { adProxy = value }

    /**
     * Pushed at once to the current ads loader and its session; a loader created later does not
     * get it through this setter.
     */
    var adProxy: AdProxy? = null
        @JvmName("setAdProxy2") set(value) {
            otpLog("Player", "setAdProxy(adProxy: $value)")
            field = value
            adsLoader?.let { loader ->
                loader.adProxy = value
                loader.session?.adProxy = value
            }
        }

    /**
     * Goes to the ad session when one exists; before the session exists it is parked on the loader
     * as pendingAdWatchThreshold, and with no loader it stays only in this field.
     */
    var adWatchThreshold: Long = 0L
        set(value) {
            otpLog("Player", "setAdWatchThreshold(threshold: $value)")
            field = value
            adsLoader?.let { loader ->
                val session = loader.session
                if (session != null) {
                    session.adWatchThreshold = value
                } else {
                    loader.pendingAdWatchThreshold = value
                }
            }
        }

    /**
     * Equal assignments return early, so only real changes are logged; the log shows the date as
     * year-month-day hour:minute:second.
     */
    var liveRestartDate: Date? = null
        set(value) {
            if (value == field) return
            otpLog(
                "Player",
                "setLiveRestartDate(date: ${value?.let { DateFormat.format("yyyy-MM-dd HH:mm:ss", it) }})"
            )
            field = value
        }

    var liveContentEndDate: Date? = null
        set(value) {
            if (value == field) return
            otpLog(
                "Player",
                "setLiveContentEndDate(date: ${value?.let { DateFormat.format("yyyy-MM-dd HH:mm:ss", it) }})"
            )
            field = value
        }

    var maxVideoResolution: VideoResolution? = null
        set(value) {
            field = value
            val representationIds = supportedRepresentationIds
            if (representationIds != null) {
                if (value != null) {
                    // When DRM has narrowed the representations, the cap is applied format by
                    // format through MaxVideoResolutionSelection against those ids, and clearing
                    // the cap reapplies the id list alone through selectAudioLanguage.
                    TrackSelectionUtils.forEachTrackFormat(
                        trackSelector,
                        C.TRACK_TYPE_VIDEO,
                        MaxVideoResolutionSelection(trackSelector, value, representationIds)
                    )
                } else {
                    TrackSelectionUtils.selectAudioLanguage(trackSelector, representationIds)
                }
            } else if (value == null) {
                // Without a cap only the restriction applies; with both, restrictVideoResolution
                // is used whenever the cap compares greater than it, and otherwise the cap itself.
                TrackSelectionUtils.setResolutionOverride(trackSelector, restrictVideoResolution)
            } else {
                val restrict = restrictVideoResolution
                TrackSelectionUtils.setResolutionOverride(
                    trackSelector,
                    if (restrict != null && value > restrict) restrict else value
                )
            }
        }

    /**
     * Prefers the provider's total duration over the player's, and the clamp turns a negative
     * value such as C.TIME_UNSET into 0.
     */
    val contentDuration: Long
        get() {
            val duration = mediaProvider?.getMediaInfo()?.totalDuration ?: player?.duration ?: 0L
            return maxOf(duration, 0L)
        }

    /**
     * Reads from the cast player only after it has reported ready and otherwise from the local
     * player; with neither, it returns the saved playerPosition or 0 without going through the
     * provider.
     */
    val contentPosition: Long
        get() {
            var current: Player? = castPlayer
            if (current == null || !castReady) {
                current = exoPlayer
            }
            if (current == null) {
                return playerPosition?.positionMillis ?: 0L
            }
            // For a live item at 120000 ms whose period starts 50 s into the window
            // (positionInWindowUs 50,000,000), the value passed on is 120000 - 16000 - 50000 =
            // 54000 ms.
            val brokeredPosition = if (current.isCurrentMediaItemLive) {
                if (!current.currentTimeline.isEmpty) {
                    // live position is shifted by a fixed 16 s delay and the window offset
                    current.getCurrentPosition() - 16000L -
                        FrameTimings.usToMs(current.currentTimeline.getPeriod(current.currentPeriodIndex, period, false).positionInWindowUs)
                } else {
                    current.getCurrentPosition()
                }
            } else {
                current.contentPosition
            }
            // The provider maps the raw player position to its content position; with no provider
            // the result is 0 even when a player exists.
            return mediaProvider?.resolvePosition(brokeredPosition) ?: 0L
        }

    /**
     * Prefers the cast player as soon as one exists, even before castReady, unlike
     * contentPosition.
     */
    val player: Player?
        get() = castPlayer ?: exoPlayer

    /**
     * Assigning the same instance does nothing. Any other value tears down everything bound to the
     * old media in a fixed order: load thread, provider, timers, ad controllers, local player
     * surfaces, ads loader, then the player. It then resets per-media state and track overrides
     * and starts loading the new provider.
     */
    var mediaProvider: MediaProvider? = null
        set(value) {
            if (value == field)
                return
            // When new media arrives during a cast, castPending becomes true, so the cast player
            // is stopped but kept for the new media; a castPending already set by the caller has
            // the same effect.
            if (!castPending) {
                castPending = isCasting && value != null
                castPlayer?.pause()
                castPlayer?.stop()
                castReady = false
                castAudioLanguage = null
            }
            if (!castPending) {
                castPlayer?.release()
                castPlayer = null
            }
            mediaProviderLoaded = false
            fragment?.view?.background = null
            // Interrupting under loadLock and nulling loadThread makes any result still in flight
            // fail its loadThread == currentThread check.
            synchronized(loadLock) {
                loadThread?.interrupt()
                loadThread = null
            }
            field?.detach()
            positionUpdater.progressTask?.cancel()
            progressTimer?.cancel()
            progressTimer = null
            controlsHider?.let {
                it.stopped = true
                it.player.removeCallbacks(it::pollPlayback)
            }
            controlsHider = null
            adPlayerController?.release()
            adPlayerController = null
            subtitleView.setCues(null)
            exoPlayer?.stop()
            // The video surfaces are cleared and the ads loader released before the player itself
            // is released.
            exoPlayer?.clearVideoSurfaceView(surfaceView)
            exoPlayer?.let {
                // resolves the texture view binding before clearing it from the player
                textureView
                it.clearVideoSurface()
            }
            adsLoader?.release()
            gfxSurfaceView.setExoPlayer(null)
            exoPlayer?.release()
            productPlacementView.visibility = View.GONE
            exoPlayer = null
            started = false
            videoContainer.visibility = View.INVISIBLE
            dataSourceFactory = null
            savedPosition = null
            errorMessage = null
            buffering = false
            adsLoader = null
            liveRestartDate = null
            liveContentEndDate = null
            currentStreams = null
            drmData = null
            ignoreActiveTrackChanged = true

            supportedRepresentationIds = null
            dashMetadata = null
            pendingPlayback = false
            mediaProviderPending = false

            // Overrides such as a DRM resolution cap belong to the old media and are cleared here,
            // while preferred languages and other parameters stay.
            val builder = trackSelector.getParameters().buildUpon()
            builder.clearOverrides()
            trackSelector.setParameters(builder.build())

            field = value
            if (value != null) {
                // A retained provider starts in the playing state; the flag is cleared so that
                // only this attach sees it.
                playing = playing || value.retained
                value.retained = false

                loadThread?.interrupt()
                // The load thread waits until loadThread holds it; a load quicker than the
                // assignment would otherwise fail its own current-thread check and be dropped.
                synchronized(loadLock) {
                loadThread = DelayedExecutor.startThread("OttPlayerView::loadMediaProvider") {
                    synchronized(loadLock) {}
                    // createLoadResult runs on the load thread and may block; an interrupt,
                    // whether thrown from it or returned inside a Failure, ends the thread without
                    // any callback.
                    val result = try {
                        value.createLoadResult(context)
                    } catch (e: InterruptedException) {
                        return@startThread
                    }
                    if (result !is MediaProvider.MediaLoadResult.Failure || result.error !is InterruptedException) {
                        if (result is MediaProvider.MediaLoadResult.LoadResultImpl) {
                            // processLoadSuccessResult does the DRM filtering here on the load
                            // thread and posts the success to the main thread itself.
                            processLoadSuccessResult(result)
                        } else if (result is MediaProvider.MediaLoadResult.Failure) {
                            // A failure is posted to the main thread only while this thread is
                            // still the current, uninterrupted loader.
                            if (loadThread == Thread.currentThread() && !Thread.currentThread().isInterrupted) {
                                DelayedExecutor.runOnMainThread(LoadFailureTask(this, value, result))
                            }
                        }
                        // A completed result, success or failure, clears the playing flag here on
                        // the load thread, unless a newer load has replaced this one.
                        synchronized(loadLock) {
                            if (loadThread == Thread.currentThread() && !Thread.currentThread().isInterrupted) {
                                playing = false
                            }
                        }
                    }
                }
                }
            }

            // When not restoring, the change event requires an attached fragment, since fragment!!
            // throws without one.
            if (!restoring) {
                onPlayerEventListeners.forEach {
                    it.onPlayerEvent(fragment!!, PlayerEventListener.PlayerEvent.MEDIA_PROVIDER_CHANGED)
                }
            }
        }

    /**
     * Hides both the outgoing and the incoming controller first. A non-null controller needs an
     * attached fragment, or IllegalStateException is thrown; it then receives any pending error
     * title and saved position.
     */
    var mediaController: MediaController? = null
        set(value) {
            val changed = value != field
            field?.hide()
            value?.hide()

            field = value
            if (value != null) {
                val attachedFragment = fragment ?: throw IllegalStateException()
                value.attachTo(this, attachedFragment)
                errorMessage?.let(value::setTitle)
                savedPosition?.let(value::seekTo)
            }
            // The event fires only on a real change, so the fragment setter's self-assignment
            // stays silent.
            if (!restoring && changed)
                onPlayerEventListeners.forEach {
                    it.onPlayerEvent(fragment!!, PlayerEventListener.PlayerEvent.MEDIA_CONTROLLER_CHANGED)
                }
        }

    val contentBufferedPosition: Long
        get() = player?.contentBufferedPosition ?: 0L

    /**
     * Order matters here: the provider's live flag counts even before start, nothing else counts
     * as live until started, and after start either the player's live flag or an unset local
     * duration does.
     */
    val isLive: Boolean
        get() {
            val isLiveStream = mediaProvider?.getMediaInfo()?.isLiveStream == true
            return when {
                isLiveStream -> true
                !started -> false
                player?.isCurrentMediaItemLive == true -> true
                exoPlayer?.duration == C.TIME_UNSET -> true
                else -> false
            }
        }

    val isCasting: Boolean
        get() = castPlayer != null

    /**
     * For a cast player, the mute state of the connected session is used, with the muted flag as
     * fallback; the local player counts as muted only at volume 0.
     */
    val isMuted: Boolean
        get() = when (val player = player) {
            is MediaPlayerApi -> player.volume == 0f
            is CastMediaPlayer -> castContext?.sessionManager?.currentCastSession
                ?.takeIf { it.isConnected }?.isMute ?: muted
            else -> muted
        }

    val watchDuration: Long
        get() = watchDurationCounter.watchedDuration

    /**
     * Takes the language of the last selected text track that forEachSelectedTrack reports; the
     * result is null without a local player or a text selection.
     */
    val currentSubtitlesLanguage: String?
        get() {
            val exoPlayer = exoPlayer ?: return null
            var language: String? = null
            PlayerTrackUtils.forEachSelectedTrack(exoPlayer) { trackType, format ->
                if (trackType == C.TRACK_TYPE_TEXT) {
                    language = format.language
                }
            }
            return language
        }

    val currentAudioTrack: AudioTrackInfo?
        get() {
            val exoPlayer = exoPlayer ?: return null
            var track: AudioTrackInfo? = null
            PlayerTrackUtils.forEachSelectedTrack(exoPlayer) { trackType, format ->
                if (trackType == C.TRACK_TYPE_AUDIO) {
                    track = AudioTrackInfo.from(format)
                }
            }
            return track
        }

    /**
     * Collected into a HashSet, so equal AudioTrackInfo values appear once and the list order is
     * not defined.
     */
    val availableAudioTracks: List<AudioTrackInfo>
        get() {
            val content = HashSet<AudioTrackInfo>()
            TrackSelectionUtils.forEachTrackFormat(trackSelector, C.TRACK_TYPE_AUDIO, AudioTrackCollector(content))
            return content.toList()
        }

    val availableSubtitlesLanguages: List<String>
        get() {
            val content = HashSet<String>()
            TrackSelectionUtils.forEachTrackFormat(trackSelector, C.TRACK_TYPE_TEXT, SubtitlesLanguageCollector(content))
            return content.toList()
        }

    /**
     * The DRM-allowed ids, which may be null, are handed to the collector to filter the
     * resolutions.
     */
    val availableVideoResolutions: List<VideoResolution>
        get() {
            val representationIds = supportedRepresentationIds
            val content = HashSet<VideoResolution>()
            TrackSelectionUtils.forEachTrackFormat(
                trackSelector,
                C.TRACK_TYPE_VIDEO,
                VideoResolutionCollector(representationIds, content)
            )
            return content.toList()
        }

    /**
     * Without a cast context it reports NO_DEVICES_AVAILABLE; any CastState other than the four
     * handled throws IllegalArgumentException.
     */
    val castDeviceState: CastDeviceState
        get() {
            val state = castContext?.castState
            return when {
                state == null || state == CastState.NO_DEVICES_AVAILABLE -> CastDeviceState.NO_DEVICES_AVAILABLE
                state == CastState.NOT_CONNECTED -> CastDeviceState.NOT_CONNECTED
                state == CastState.CONNECTING -> CastDeviceState.CONNECTING
                state == CastState.CONNECTED -> CastDeviceState.CONNECTED
                else -> throw IllegalArgumentException()
            }
        }

    /**
     * First entry of the preferred list, or null when the list is empty.
     */
    val preferredAudioLanguage: String?
        get() = trackSelector.getParameters().preferredAudioLanguages.getOrNull(0)

    val preferredSubtitlesLanguage: String?
        get() = trackSelector.getParameters().preferredTextLanguages.getOrNull(0)

    val videoEffect: VideoEffect?
        get() = gfxSurfaceView.effect

    /**
     * A cast player reports the connected session's volume, then the local player's volume, and
     * finally volumeLevel.
     */
    val volume: Float
        get() = when (val player = player) {
            is MediaPlayerApi -> player.volume
            is CastMediaPlayer -> castContext?.sessionManager?.currentCastSession
                ?.takeIf { it.isConnected }?.volume?.toFloat()
                ?: exoPlayer?.volume ?: volumeLevel
            else -> volumeLevel
        }

    /**
     * Maps each ad group on the local timeline to a position in ms on the content timeline, adding
     * up window durations so that groups in later windows are offset by the windows before them.
     */
    val adGroups: List<AdGroup>
        get() {
            val player = exoPlayer ?: return emptyList()
            val groups = ArrayList<AdGroup>()
            val timeline = player.currentTimeline
            val duration = contentDuration
            if (timeline.isEmpty) {
                return groups
            }
            var windowOffsetUs = 0L
            for (windowIndex in 0 until timeline.windowCount) {
                timeline.getWindow(windowIndex, window)
                // Once a window's durationUs is unset, the groups collected so far are returned.
                if (window.durationUs == C.TIME_UNSET) {
                    return groups
                }
                for (periodIndex in window.firstPeriodIndex..window.lastPeriodIndex) {
                    timeline.getPeriod(periodIndex, period, false)
                    for (groupIndex in 0 until period.adPlaybackState.adGroupCount) {
                        var groupTimeUs = period.getAdGroupTimeUs(groupIndex)
                        if (groupTimeUs == Long.MIN_VALUE) {
                            // a post-roll group is placed at the end of the period
                            groupTimeUs = period.durationUs
                            if (groupTimeUs == C.TIME_UNSET) {
                                continue
                            }
                        }
                        // For example, a group at 30 s in a period starting at 0 in the second
                        // window, after a 600 s first window, gives (30,000,000 + 600,000,000) /
                        // 1000 = 630000 ms, which is then capped at contentDuration.
                        val positionUs = groupTimeUs + period.positionInWindowUs
                        if (positionUs >= 0L) {
                            // A group is flagged only when hasUnplayedAds() is true for it and the ad session
                            // does not mark it skipped.
                            val unplayed = period.adPlaybackState.getAdGroup(groupIndex).hasUnplayedAds()
                            val skipped = adsLoader?.session?.let {
                                AdPlaybackStateUtils.isAdGroupSkipped(it.adPlaybackState, groupIndex)
                            } == true
                            groups.add(
                                AdGroup(
                                    minOf((positionUs + windowOffsetUs) / 1000, duration),
                                    unplayed && !skipped
                                )
                            )
                        }
                    }
                }
                windowOffsetUs += window.durationUs
            }
            return groups
        }

    /**
     * controlsHider takes precedence over adPlayerController.
     */
    val adsManager: AdController?
        get() = controlsHider ?: adPlayerController

    /**
     * Without a player, the request is stored in playing and pendingPlayback for later. With a
     * player, a request that matches isPlaying is ignored; otherwise the provider is told first
     * and then playWhenReady is set.
     */
    fun setPlaying(playing: Boolean) {
        val player = player
        if (player == null) {
            pendingPlayback = true
            this.playing = playing
            return
        }
        if (playing == isPlaying)
            return
        mediaProvider?.setPlayingState(playing)
        if (playing) {
            savedPosition = null
            pendingPlayback = false
            // A cast request made before the media loaded is retried on the first play, and that
            // retry replaces the play itself.
            if (mediaProviderPending) {
                mediaProviderPending = false
                setCastingMedia(true)
                return
            }
            // Playing within 500 ms of the end restarts the media by detaching and reattaching the
            // same provider: with a duration of 600000, a position of 599600 meets 599600 >=
            // 599500. Casting is marked pending first so that the reset keeps the cast player, and
            // playing is set in between so that the new load starts playing.
            if (started && !isAdShowing && !isLive && contentPosition >= contentDuration - 500L) {
                val provider = mediaProvider
                if (provider != null) {
                    if (isCasting) {
                        castPending = true
                        castPlayer?.stop()
                        castReady = false
                        castAudioLanguage = null
                    }
                    mediaProvider = null
                    this.playing = true
                    mediaProvider = provider
                }
            }
            player.playWhenReady = true
        } else {
            this.playing = false
            player.playWhenReady = false
            // Recorded for onSaveInstanceState, which lets a quick restore tell a rotation from a
            // deliberate pause.
            pauseTimestamp = System.currentTimeMillis()
        }
        // During a cast, each play or pause request that gets this far restarts the notification
        // service.
        if (castContext == null) {
            return
        }
        if (isCasting) {
            startCastNotificationService()
        }
    }

    /**
     * True if play was requested or if the player will play once ready; an ended or idle player
     * counts as not playing even with playWhenReady set.
     */
    val isPlaying: Boolean
        get() = playing || player?.run { playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE && playWhenReady } == true

    val isAdShowing: Boolean
        get() = player?.isPlayingAd == true || adsManager?.currentAd != null

    /**
     * Registers the cast state listener and a playback listener that points back at this view;
     * detaching removes the playback listener through its host, while the cast state listener
     * stays until release.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        castContext?.addCastStateListener(castStateListener)
        onPlaybackListeners.add(playbackListener.listener)
        playbackListener.host = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // dismissAllowingStateLoss avoids the exception a normal dismiss throws once the host's
        // state is saved, which can already be the case when the view detaches.
        castDialog?.dismissAllowingStateLoss()
        castDialog = null
        playbackListener.host?.onPlaybackListeners?.remove(playbackListener.listener)
    }

    /**
     * Forwards every touch to the controller and always consumes it, so touches never fall through
     * to the views behind the player.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mediaController?.onTouch(event)
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP is reported, so one tap gives one interaction; the event is then
        // dispatched to the children as usual.
        if (event.action == MotionEvent.ACTION_UP) {
            onUserInteractionListeners.forEach {
                it.onUserInteraction(UserInteractionCallback.InteractionType.TOUCH)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /** Starts playback from [position] (the resume prompt's choice). */
    fun resume(position: Long) = setContentPosition(position)

    /**
     * Before start, the stored media source is set with its position reset and prepared, and the
     * saved position is dropped; without a media source nothing happens. In both branches the seek
     * runs only when the provider does not report the position as available, which includes having
     * no provider.
     */
    fun setContentPosition(position: Long) {
        if (!started) {
            exoPlayer?.setMediaSource(mediaSource ?: return, true)
            exoPlayer?.prepare()
            savedPosition = null
            if (mediaProvider?.isPositionAvailable(position) != true) {
                exoPlayer?.seekTo(position)
            }
        } else {
            if (mediaProvider?.isPositionAvailable(position) != true) {
                // After start the target is capped at contentDuration, on the cast player if one
                // exists; for example, 700000 with a duration of 600000 seeks to 600000.
                player?.seekTo(minOf(position, contentDuration))
            }
        }
    }

    /**
     * Full teardown: unhooks the cast listeners, stops loading, releases the local player after
     * clearing its surfaces, releases the ad controllers, detaches the provider and fragment
     * listeners, and clears the listener sets named at the end. Setting fragment to null here only
     * clears the field.
     */
    fun release() {
        castPlayer?.removeListener(remoteMediaCallback)
        castPlayer = null
        castContext?.sessionManager?.removeSessionManagerListener(
            sessionListener, CastSession::class.java
        )
        castContext?.removeCastStateListener(castStateListener)
        loadThread?.interrupt()
        loadThread = null
        mediaProviderLoaded = false
        exoPlayer?.stop()
        exoPlayer?.clearVideoSurfaceView(surfaceView)
        exoPlayer?.let {
            // resolves the texture view binding before clearing it from the player
            textureView
            it.clearVideoSurface()
        }
        gfxSurfaceView.setExoPlayer(null)
        exoPlayer?.release()
        exoPlayer = null
        adsLoader?.release()
        adsLoader = null
        mediaController?.hide()
        positionUpdater.progressTask?.cancel()
        progressTimer?.cancel()
        progressTimer = null
        controlsHider?.let {
            it.stopped = true
            it.player.removeCallbacks(it::pollPlayback)
        }
        controlsHider = null
        adPlayerController?.release()
        adPlayerController = null
        mediaProvider?.detach()
        fragmentListeners.fragment?.let {
            it.onAdEventListeners.removeItem(fragmentListeners.adListener)
        }
        fragmentListeners.fragment?.let {
            it.onPlaybackListeners.removeItem(fragmentListeners.playbackListener)
        }
        fragmentListeners.fragment?.let {
            it.playerView.onCastEventListeners.removeItem(fragmentListeners.castEventListener)
        }
        fragmentListeners.fragment = null
        fragment = null
        supportedRepresentationIds = null
        dashMetadata = null
        analyticsCollectors.clear()
        onPlaybackListeners.clear()
        onPlayerEventListeners.clear()
        onAdEventListeners.clear()
        onCastEventListeners.clear()
        onFullscreenEventListeners.clear()
        onPlaybackErrorListeners.clear()
    }

    /**
     * Runs on the load thread. DRM filtering happens only when the result has no data source
     * factory of its own, and the success is posted only while this thread is still the current
     * loader and not interrupted.
     */
    private fun processLoadSuccessResult(result: MediaProvider.MediaLoadResult.LoadResultImpl) {
        otpLog("Player", "processLoadSuccessResult(result: ${result.toString().replace("\n", "")})")
        val keyStatusCallback = if (result.dataSourceFactory == null) filterDrmContent(result) else null
        if (loadThread == Thread.currentThread() && !Thread.currentThread().isInterrupted) {
            DelayedExecutor.runOnMainThread(LoadSuccessTask(this, result, keyStatusCallback))
        }
    }

    /**
     * Looks only at the first DASH general source. It fetches that manifest and, when more than
     * one adaptation set has contentType 1 and content protections, sets a video resolution
     * override from the representation sizes and keeps the metadata for limitVideoStreams. A
     * missing context, no DRM data, no DASH stream or a failed fetch returns null.
     */
    private fun filterDrmContent(result: MediaProvider.MediaLoadResult.LoadResultImpl): KeyStatusCallback? {
        val context: Context? = context
        if (context == null || result.drmData == null) {
            return null
        }
        for (stream in result.streams) {
            if (stream !is StreamSource.GeneralSource || stream.format != StreamFormat.DASH) {
                continue
            }
            // The fetch blocks the calling load thread; a null result abandons the DRM filtering
            // for the whole load.
            val metadata = DashParser.fetchMetadata(context, stream.url) ?: return null
            var protectedAdaptationCount = 0
            for (dashPeriod in metadata.periods) {
                for (item in dashPeriod.adaptations) {
                    if (item.contentType == 1 && item.contentProtections.isNotEmpty()) {
                        protectedAdaptationCount++
                    }
                }
            }
            if (protectedAdaptationCount > 1) {
                val videoLists = ArrayList<List<Video>>()
                for (item in metadata.periods.flatMap { it.adaptations }) {
                    val videos = ArrayList<Video>()
                    for (representation in item.representations) {
                        if (representation is Video) {
                            videos.add(representation)
                        }
                    }
                    // Sorting each adaptation's video representations by pixel area makes the last
                    // one its largest; adaptations without video are left out.
                    val sorted = videos.takeIf { it.isNotEmpty() }?.sortedBy { it.width * it.height }
                    if (sorted != null) {
                        videoLists.add(sorted)
                    }
                }
                // The lists are ordered by their largest area. If the first list's top is strictly
                // below the second's, that top becomes the cap: with tops of 1280x720 (921600) and
                // 1920x1080 (2073600), the cap is 1280x720.
                val sortedLists = videoLists.sortedBy { it.last().width * it.last().height }
                // This size stays as the cap when neither comparison below picks one, for example
                // when only one list has video.
                var width = 1000
                var height = 1000
                run resolve@{
                    if (sortedLists.size > 1) {
                        val smallest = sortedLists.first().last()
                        val next = sortedLists[1].last()
                        if (smallest.width * smallest.height < next.width * next.height) {
                            width = smallest.width
                            height = smallest.height
                            return@resolve
                        }
                    }
                    // the largest video that another adaptation set still exceeds
                    for (videos in sortedLists) {
                        // The lists are searched from each one's largest entry down for a video
                        // smaller than some video in another list: for [640x360, 1920x1080]
                        // against [1280x720, 1920x1080], 1920x1080 exceeds nothing, but 640x360 is
                        // below 1280x720, so the cap is 640x360.
                        for (video in videos.reversed()) {
                            for (others in sortedLists) {
                                if (others !== videos) {
                                    for (other in others) {
                                        if (video.width * video.height < other.width * other.height) {
                                            width = video.width
                                            height = video.height
                                            return@resolve
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                otpLog("Player", "filterDrmContent() - set max video resolution to $width x $height")
                TrackSelectionUtils.setResolutionOverride(trackSelector, VideoResolution(width, height))
                dashMetadata = metadata
            }
            // Returned even when at most one protected adaptation set was found, in which case no
            // override is set and no metadata is kept.
            return KeyStatusCallback(this)
        }
        return null
    }

    /**
     * Starts CastNotificationService, as a foreground service on API 26 and later. On API 33 and
     * later without POST_NOTIFICATIONS, it first asks for that permission through
     * PermissionHelper's activity, and the callback starts the service only if every permission
     * was granted.
     */
    fun startCastNotificationService() {
        val context = context
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") !=
            PackageManager.PERMISSION_GRANTED
        ) {
            val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
            val callback: (List<PermissionResult>) -> Unit = { results ->
                if (results.all { it.isGranted }) {
                    val serviceContext = this.context
                    val intent = Intent(serviceContext, CastNotificationService::class.java)
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(serviceContext, intent)
                    } else {
                        serviceContext.startService(intent)
                    }
                }
            }
            // Checks the permissions once more before asking; if they are granted by now, the
            // callback runs at once with granted results.
            var allGranted = true
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (allGranted) {
                callback(permissions.map { PermissionResult(it, true) })
                return
            }
            // PermissionRequestCallbacks is registered on the Application with the permissions and
            // the callback before the activity starts; FLAG_ACTIVITY_NEW_TASK is needed to start
            // an activity from a context that need not be an activity.
            val requestCallbacks = PermissionRequestCallbacks(permissions, callback)
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(requestCallbacks)
            val intent = Intent(context, PermissionHelper.PermissionActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }
        val intent = Intent(context, CastNotificationService::class.java)
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Sends the current media to the cast receiver; it needs a cast context, streams, media info
     * and a local player with a legacy state, and any missing piece ends the call silently. The
     * session listener is removed first, so a session started from the chooser triggers this load
     * only once.
     */
    fun loadCastMedia() {
        val castContext = castContext ?: return
        val sessionManager = castContext.sessionManager
        sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
        val streams = currentStreams ?: return
        val mediaInfo = mediaProvider?.getMediaInfo() ?: return
        val state = (exoPlayer ?: return).getLegacyState() ?: return

        // A first stream that is a DAI live source is loaded through a load request; everything
        // else becomes a queue item that carries the DRM data, the local player state and the
        // track choices.
        val source = streams.firstOrNull() as? StreamSource.DaiSource.DaiLiveSource
        if (source != null) {
            val request = CastMediaFactory.buildLoadRequest(context, source, mediaInfo)
            castWith { it.load(request) }
            return
        }

        val item =
            CastMediaFactory.buildQueueItem(castContext, mediaInfo, streams, drmData, state, trackSelector)
        castWith(QueueLoadAction(this, item))
    }

    /**
     * Acts only when filterDrmContent kept manifest metadata, and only once per load because it
     * clears that metadata. The ids picked from the manifest and key statuses go to the track
     * selector and are kept for later caps and resolution lists. dispatchPlaybackState calls it
     * with an empty list on first ready.
     */
    fun limitVideoStreams(keyStatusList: List<DrmKeys.KeySet.Key>) {
        val metadata = dashMetadata ?: return
        val representationIds = RepresentationIdFilter.selectRepresentationIds(metadata, keyStatusList.toMutableList())
        otpLog("Player", "limitVideoStreams(keyStatusList: $keyStatusList)")
        TrackSelectionUtils.selectAudioLanguage(trackSelector, representationIds)
        supportedRepresentationIds = representationIds
        dashMetadata = null
    }

    /**
     * Moves playback to the cast device. It pauses and hides local video, matches the session's
     * mute to isMuted, replaces any old cast player and runs the action on the remote client. It
     * then records the local audio language, starts the polling thread, sends START_CASTING_MEDIA
     * and starts the notification service.
     */
    fun castWith(zq: (RemoteMediaClient) -> Unit) {
        val rm = castContext ?: return
        val player = exoPlayer ?: return
        player.playWhenReady = false
        videoContainer.visibility = View.INVISIBLE
        rm.sessionManager.currentCastSession?.setMute(isMuted)
        castPlayer?.removeListener(remoteMediaCallback)
        castPlayer?.release()
        val plr = CastMediaPlayer(rm)
        plr.addListener(remoteMediaCallback)
        // The action runs before castPlayer is reassigned, so while it runs the player property
        // still gives the previous cast player, if any.
        rm.remoteMediaClient?.let(zq)
        var selected: AudioTrackInfo? = null
        PlayerTrackUtils.forEachSelectedTrack(player) { trackType, format ->
            if (trackType == C.TRACK_TYPE_AUDIO) {
                selected = AudioTrackInfo.from(format)
            }
        }
        castAudioLanguage = selected?.language
        castPlayer = plr

        DelayedExecutor.startThread("OttPlayerView::startCastStateUpdater", CastPollingLoop(this))

        onPlayerEventListeners.forEach {
            // Sending the event requires an attached fragment, since fragment!! throws without
            // one.
            it.onPlayerEvent(fragment!!, PlayerEventListener.PlayerEvent.START_CASTING_MEDIA)
        }
        startCastNotificationService()
    }

    /**
     * A null track leaves the selection as it is; otherwise AudioTrackSelection is applied over
     * each audio format of the track selector.
     */
    fun setCurrentAudioTrack(ati: AudioTrackInfo?) {
        if (ati != null) {
            TrackSelectionUtils.forEachTrackFormat(
                trackSelector,
                C.TRACK_TYPE_AUDIO,
                AudioTrackSelection(trackSelector, ati)
            )
        }
    }

    /** The key statuses of the DRM session, as its key-status callback hands them on. */
    fun limitVideoStreams(keyStatuses: java.util.ArrayList<*>?) {
        // A null list counts as empty, and elements that are not DrmKeys.KeySet.Key are dropped.
        limitVideoStreams(keyStatuses.orEmpty().filterIsInstance<DrmKeys.KeySet.Key>())
    }

    /** Whether ads of the media are played; off, the ad controller leaves them alone. */
    var adsEnabled: Boolean = true

    /** The ad controller of a media with a VMAP (the player setup's name for controlsHider). */
    internal var adsController: AdPlaybackController?
        get() = controlsHider
        set(value) {
            controlsHider = value
        }

    /** Which of the media's streams are played; null plays all. */
    internal var streamFilter: ((StreamSource) -> Boolean)? = null

    /** The stream choice the media source is built with when its items change. */
    internal val playbackOptions: ((StreamSource) -> Boolean)? get() = streamFilter

    /** Takes the player built for the loaded media. */
    @JvmName("attachExoPlayer")
    fun setExoPlayer(player: MediaPlayerApi) {
        // Only stores the player; nothing here binds surfaces or listeners to it.
        exoPlayer = player
    }

    fun setMediaProviderLoaded(value: Boolean) {
        mediaProviderLoaded = value
    }

    /**
     * Casting counts as autoplay; onSaveInstanceState stores this result, so media restored in the
     * middle of a cast comes back with autoplay on.
     */
    fun shouldAutoPlay(): Boolean {
        return autoPlayEnabled || isCasting
    }

    /**
     * Ignored once the fragment has no context. buffering is reset before the provider can swallow
     * the error through matchesFilter. Otherwise the handler's header, or an empty string without
     * a handler or fragment, becomes errorMessage and the listeners' text, and
     * setCastingMedia(false) is called to end any cast.
     */
    fun handlePlaybackError(error: PlaybackError) {
        if (fragment?.context == null) return
        buffering = false
        if (mediaProvider?.matchesFilter(error) == true) {
            return
        }
        val handler = errorHandler
        val currentFragment = fragment
        val header =
            if (handler != null && currentFragment != null) {
                handler.handleError(currentFragment, error)
            } else {
                ""
            }
        errorMessage = header
        onPlaybackErrorListeners.forEach {
            it.onPlayerError(error, header)
        }
        if (header != null) {
            mediaController?.setTitle(header)
        }
        setCastingMedia(false)
    }

    /**
     * Rebuilds the view from a bundle written by onSaveInstanceState; any other parcelable is
     * ignored. restoring is set first so that the setters below send no change events. A cast item
     * still on the receiver gets a new cast player marked pending and ready, plus a polling
     * thread.
     */
    @Suppress("DEPRECATION")
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable !is Bundle) {
            return
        }
        restoring = true
        castContext?.let { context ->
            val client = context.remoteMediaClient
            if (client != null && client.currentItem != null) {
                castPlayer = CastMediaPlayer(context)
                castPending = true
                castReady = true
                DelayedExecutor.startThread("OttPlayerView::startCastStateUpdater", CastPollingLoop(this))
            }
        }

        val bundle = parcelable
        val sdk = Build.VERSION.SDK_INT
        super.onRestoreInstanceState(
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_SUPER_STATE", Parcelable::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_SUPER_STATE")
        )

        // The track selector parameters must be present in the bundle, or the !! throws.
        trackSelector.setParameters(
            DefaultTrackSelector.Parameters.fromBundle(bundle.getBundle("OttPlayerView:STATE_TRACK_SELECTOR_PARAMETERS")!!)
        )
        restrictVideoResolution =
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_RESTRICT_VIDEO_RESOLUTION", VideoResolution::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_RESTRICT_VIDEO_RESOLUTION")
        errorHandler =
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_ERROR_HANDLER", ErrorHandler::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_ERROR_HANDLER")
        playerPosition =
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_POSITION", PlayerPosition::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_POSITION")
        autoPlayEnabled = bundle.getBoolean("OttPlayerView:STATE_IS_AUTO_PLAY_ENABLED")
        // Bundle.getFloat gives 0 when the key is missing, so a bundle without a volume restores
        // silence.
        setVolume(bundle.getFloat("OttPlayerView:STATE_VOLUME"))
        adsLoaderState =
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_IMA_ADS_LOADER", Bundle::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_IMA_ADS_LOADER")
        errorMessage = bundle.getCharSequence("OttPlayerView:STATE_ERROR_MESSAGE")
        savedPosition = bundle.getWishPlayerPosition()
        // The controller is restored before the provider, and its setter throws unless a fragment
        // is already attached.
        mediaController =
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_MEDIA_CONTROLLER", MediaController::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_MEDIA_CONTROLLER")
        castAudioLanguage = bundle.getString("OttPlayerView:STATE_CURRENT_CAST_AUDIO_LANGUAGE")
        // Assigning the provider starts a new load, and the remaining values are applied after it
        // has started.
        mediaProvider =
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_MEDIA_PROVIDER", MediaProvider::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_MEDIA_PROVIDER")
        liveRestartDate =
            if (sdk >= 33) bundle.getSerializable("OttPlayerView:STATE_LIVE_RESTART_DATE", Date::class.java)
            else bundle.getSerializable("OttPlayerView:STATE_LIVE_RESTART_DATE") as? Date
        liveContentEndDate =
            if (sdk >= 33) bundle.getSerializable("OttPlayerView:STATE_LIVE_CONTENT_END_DATE", Date::class.java)
            else bundle.getSerializable("OttPlayerView:STATE_LIVE_CONTENT_END_DATE") as? Date
        ignoreActiveTrackChanged =
            bundle.getBoolean("OttPlayerView:STATE_IS_CAST_IGNORE_ACTIVE_TRACK_CHANGED")
        supportedRepresentationIds =
            bundle.getStringArrayList("OttPlayerView:STATE_SUPPORTED_REPRESENTATION_IDS")
        adProxy =
            if (sdk >= 33) bundle.getParcelable("OttPlayerView:STATE_AD_PROXY", AdProxy::class.java)
            else bundle.getParcelable("OttPlayerView:STATE_AD_PROXY")
        set51SurroundSoundPreferred(
            bundle.getBoolean("OttPlayerView:STATE_IS_51_SURROUND_SOUND_PREFERRED")
        )
        watchDurationCounter.restoreState(bundle)
        val collectors: Array<AnalyticsCollector>? = if (sdk >= 33) {
            bundle.getParcelableArray("OttPlayerView:STATE_ANALYTICS_COLLECTORS", AnalyticsCollector::class.java)
        } else {
            bundle.getParcelableArray("OttPlayerView:STATE_ANALYTICS_COLLECTORS")?.let { array ->
                Array(array.size) { index -> array[index] as AnalyticsCollector }
            }
        }
        // Restored collectors are added to the existing set rather than replacing it.
        analyticsCollectors.addAll(collectors.orEmpty())
        castPlayer?.addListener(remoteMediaCallback)
        // A pause less than a second before the restore, together with a changed orientation,
        // counts as a rotation during play, so playback resumes: a restore 400 ms after the pause
        // in another orientation gives 400 < 1000.
        if (System.currentTimeMillis() - bundle.getLong("OttPlayerView:STATE_PAUSE_TIMESTAMP") < 1000L &&
            bundle.getInt("OttPlayerView:STATE_ORIENTATION") != resources.configuration.orientation
        ) {
            playing = true
        }

        // When media was restored, restoring stays set until dispatchPlaybackState sees the first
        // ready state.
        if (mediaProvider == null) {
            restoring = false
        }
    }

    /**
     * Writes each value that onRestoreInstanceState reads, under the same keys.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(
            "OttPlayerView:STATE_SUPER_STATE",
            super.onSaveInstanceState()
        )
        bundle.putBundle(
            "OttPlayerView:STATE_TRACK_SELECTOR_PARAMETERS",
            trackSelector.getParameters().toBundle()
        )
        bundle.putParcelable(
            "OttPlayerView:STATE_RESTRICT_VIDEO_RESOLUTION",
            restrictVideoResolution
        )
        bundle.putParcelable(
            "OttPlayerView:STATE_ERROR_HANDLER",
            errorHandler
        )
        bundle.putParcelable(
            "OttPlayerView:STATE_MEDIA_CONTROLLER",
            mediaController
        )
        bundle.putParcelable(
            "OttPlayerView:STATE_MEDIA_PROVIDER",
            mediaProvider
        )
        bundle.putParcelableArray(
            "OttPlayerView:STATE_ANALYTICS_COLLECTORS",
            analyticsCollectors.toTypedArray()
        )
        bundle.putBoolean(
            "OttPlayerView:STATE_IS_AUTO_PLAY_ENABLED",
            shouldAutoPlay()
        )
        bundle.putFloat(
            "OttPlayerView:STATE_VOLUME",
            volume
        )
        bundle.putLong(
            "OttPlayerView:STATE_PAUSE_TIMESTAMP",
            pauseTimestamp
        )
        // This is the orientation stored at construction, not the current one;
        // onRestoreInstanceState compares it with the orientation at restore time.
        bundle.putInt(
            "OttPlayerView:STATE_ORIENTATION",
            orientation
        )
        // Only the ad session's threshold, last watch time and per-group skipped and played flags
        // are saved; without a loader the entry is null, and a loader without a session gives an
        // empty bundle.
        bundle.putParcelable(
            "OttPlayerView:STATE_IMA_ADS_LOADER",
            adsLoader?.let { adLoader ->
                Bundle().apply {
                    adLoader.session?.let { adPlaybackSession ->
                        putLong("adWatchThreshold", adPlaybackSession.adWatchThreshold)
                        putLong("adWatchLastTime", adPlaybackSession.adWatchLastTime)
                        putBooleanArray("adGroupsSkippedFlags",
                            adPlaybackSession.adPlaybackState?.let { adPlaybackState ->
                                BooleanArray(adPlaybackState.adGroupCount) { adGroupIndex ->
                                    AdPlaybackStateUtils.isAdGroupSkipped(adPlaybackState, adGroupIndex)
                                }
                            }
                        )
                        // A group counts as played when it was not skipped and hasUnplayedAds() is
                        // true for it.
                        putBooleanArray("adGroupsPlayedFlags",
                            adPlaybackSession.adPlaybackState?.let { adPlaybackState ->
                                BooleanArray(adPlaybackState.adGroupCount) { adGroupIndex ->
                                    !AdPlaybackStateUtils.isAdGroupSkipped(adPlaybackState, adGroupIndex) &&
                                        adPlaybackState.getAdGroup(adGroupIndex).hasUnplayedAds()
                                }
                            }
                        )
                    }
                }
            }
        )
        bundle.putCharSequence(
            "OttPlayerView:STATE_ERROR_MESSAGE",
            errorMessage
        )
        bundle.putSerializable(
            "OttPlayerView:STATE_LIVE_RESTART_DATE",
            liveRestartDate
        )
        bundle.putSerializable(
            "OttPlayerView:STATE_LIVE_CONTENT_END_DATE",
            liveContentEndDate
        )
        bundle.putString(
            "OttPlayerView:STATE_CURRENT_CAST_AUDIO_LANGUAGE",
            castAudioLanguage
        )
        bundle.putWishPlayerPosition(savedPosition)
        bundle.putBoolean(
            "OttPlayerView:STATE_IS_CAST_IGNORE_ACTIVE_TRACK_CHANGED",
            ignoreActiveTrackChanged
        )
        bundle.putStringArrayList(
            "OttPlayerView:STATE_SUPPORTED_REPRESENTATION_IDS",
            supportedRepresentationIds?.let { ArrayList(it) }
        )
        bundle.putParcelable(
            "OttPlayerView:STATE_AD_PROXY",
            adProxy
        )
        bundle.putBoolean(
            "OttPlayerView:STATE_IS_51_SURROUND_SOUND_PREFERRED",
            surround51Preferred
        )
        // The counter's two values go under its own keys, for restoreState to read back.
        watchDurationCounter.let {
            bundle.putLong(
                "WatchDurationCounter:STATE_LAST_POSITION",
                it.lastPosition
            )
            bundle.putLong(
                "WatchDurationCounter:STATE_DURATION",
                it.watchedDuration
            )
        }
        // An explicit playerPosition wins. Otherwise the player's position is saved only when
        // isCurrentMediaItemLive is false and the position is non-zero.
        playerPosition?.let {
            bundle.putParcelable(
                "OttPlayerView:STATE_POSITION",
                it
            )
        }
            ?: player?.takeIf { currentPlayer -> !currentPlayer.isCurrentMediaItemLive && currentPlayer.getCurrentPosition() != 0L }?.let {
                bundle.putParcelable(
                    "OttPlayerView:STATE_POSITION",
                    PlayerPosition(it.currentMediaItemIndex, it.getCurrentPosition())
                )
            }
        return bundle
    }

    /**
     * Clamps to 0..1 before storing, so 1.4 becomes 1.0 and is logged as 100; a cast player gets
     * the value only through a connected session.
     */
    fun setVolume(volume: Float) {
        volumeLevel = volume.coerceIn(0f, 1f)
        otpLog("Player", "setVolume(volume: ${round(volumeLevel * 100).toInt()})")
        when (val player = player) {
            is MediaPlayerApi -> player.volume = volumeLevel
            is CastMediaPlayer -> castContext?.sessionManager?.currentCastSession
                ?.takeIf { it.isConnected }?.setVolume(volumeLevel.toDouble())
        }
    }

    /**
     * Stores the preference and reselects the audio track for the current preferred language with
     * the matching channel count.
     */
    fun set51SurroundSoundPreferred(surround51Preferred: Boolean) {
        this.surround51Preferred = surround51Preferred
        setCurrentAudioTrack(
            findAudioTrack(preferredAudioLanguage, surround51Preferred)
        )
    }

    /**
     * Unmuting puts volumeLevel back on the local player; the muted flag is what isMuted falls
     * back to when no cast session answers.
     */
    fun setMuted(mute: Boolean) {
        otpLog("Player", "setMute(mute: $mute)")
        muted = mute
        when (val player = player) {
            is MediaPlayerApi -> player.volume = if (mute) 0f else volumeLevel
            is CastMediaPlayer -> castContext?.sessionManager?.currentCastSession
                ?.takeIf { it.isConnected }?.setMute(mute)
        }
    }

    /**
     * The effect lives on the gfx surface view, and videoEffect reads it back from there.
     */
    fun setVideoEffect(effect: VideoEffect?) {
        otpLog("Player", "setVideoEffect(effect: $effect)")
        gfxSurfaceView.effect = effect
    }

    /**
     * The string _hide_ clears the preference. Any other code is matched against the available
     * text languages by the three-letter code from LanguageCodes.toLocale, so the track's own
     * spelling is stored, for example eng for a request of en when both map to the same code. With
     * no match the request is stored as it is.
     */
    fun setPreferredSubtitlesLanguage(language: String?) {
        if (language == "_hide_") {
            TrackSelectionUtils.setPreferredTextLanguage(trackSelector, null)
        } else {
            val languageISO3 = LanguageCodes.toLocale(language)?.isO3Language
            val content = HashSet<String>()
            TrackSelectionUtils.forEachTrackFormat(trackSelector, C.TRACK_TYPE_TEXT, SubtitlesLanguageCollector(content))
            val result = content.toList().firstOrNull {
                LanguageCodes.toLocale(it)?.isO3Language == languageISO3
            }
            TrackSelectionUtils.setPreferredTextLanguage(trackSelector, result ?: language)
        }
    }

    /**
     * Prefers the matching track's own language string over the request, and a null result clears
     * the preferred languages; that track is then selected as well.
     */
    fun setPreferredAudioLanguage(language: String?) {
        val track = findAudioTrack(language, surround51Preferred)
        val preferred = track?.language ?: language
        val builder = trackSelector.getParameters().buildUpon()
        if (preferred == null) {
            builder.setPreferredAudioLanguages()
        } else {
            builder.setPreferredAudioLanguages(preferred)
        }
        trackSelector.setParameters(builder.build())
        setCurrentAudioTrack(track)
    }

    /**
     * Acts only once the media is loaded and no saved position is waiting; otherwise the request
     * is parked in mediaProviderPending, and the next setPlaying(true) retries with true, whatever
     * was asked.
     */
    fun setCastingMedia(melapsed: Boolean) {
        if (mediaProviderLoaded && savedPosition == null) {
            if (melapsed && !isCasting) {
                // Starting a cast needs an attached fragment (IllegalStateException otherwise) and
                // a cast context. The session listener is removed and added again so that it is
                // registered once before the route chooser opens; the dialog is not shown once
                // state is saved, but it is still kept in castDialog.
                val fragmentManager = fragment?.parentFragmentManager ?: throw IllegalStateException()
                val rm = castContext ?: return
                rm.sessionManager.removeSessionManagerListener(sessionListener, CastSession::class.java)
                rm.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
                val dialog = MediaRouteActionProvider(context).dialogFactory.onCreateChooserDialogFragment()
                val mergedSelector = rm.mergedSelector ?: return
                dialog.setRouteSelector(mergedSelector)
                if (!fragmentManager.isStateSaved) dialog.show(fragmentManager, dialog::class.java.name)
                castDialog = dialog
                return
            }
            // Stopping a cast reports PAUSE if playing and then STOP_CASTING_MEDIA. It reads the
            // cast position and play state before releasing the cast player, then seeks the local
            // player there, restores the play state and stops the notification service.
            if (!melapsed && isCasting) {
                if (isPlaying) {
                    onPlaybackListeners.forEach {
                        it.onPlayerEvent(PlaybackPositionListener.PlayerEvent.PAUSE)
                    }
                }
                onPlayerEventListeners.forEach {
                    it.onPlayerEvent(fragment!!, PlayerEventListener.PlayerEvent.STOP_CASTING_MEDIA)
                }
                val position = contentPosition
                val wasPlaying = isPlaying
                castPending = false
                castReady = false
                castPlayer?.removeListener(remoteMediaCallback)
                castPlayer?.release()
                castPlayer = null
                videoContainer.visibility = View.VISIBLE
                setContentPosition(position)
                exoPlayer?.playWhenReady = wasPlaying
                CastNotificationService.stop(context)
            }
            return
        }
        mediaProviderPending = true
    }

    /**
     * Makes two passes over the collected tracks: first language plus channel count (2 without
     * surround, 6 with it), then language alone. A null language matches every track. With tracks
     * eng/6 and eng/2, asking for eng without surround gives eng/2. The tracks come from a
     * HashSet, so ties resolve in no fixed order.
     */
    fun findAudioTrack(language: String?, surround: Boolean): AudioTrackInfo? {
        val s = language?.let(LanguageCodes::toLocale)?.isO3Language
        val content = HashSet<AudioTrackInfo>()
        TrackSelectionUtils.forEachTrackFormat(trackSelector, C.TRACK_TYPE_AUDIO, AudioTrackCollector(content))
        val tracks = content.toList()
        return tracks.firstOrNull {
            (s == null || LanguageCodes.toLocale(it.language)?.isO3Language == s) &&
                (!surround && it.channelCount == 2 || surround && it.channelCount == 6)
        }
            ?: tracks.firstOrNull {
                s == null || LanguageCodes.toLocale(it.language)?.isO3Language == s
            }
    }

    /**
     * Turns a player state (contentInfo, a Player.STATE_ value) and melapsed into listener events.
     * The first READY or ENDED from the local player finishes setup for the media, and the cast
     * player's first ready marks the cast as ready.
     */
    fun dispatchPlaybackState(
        source: Player,
        melapsed: Boolean,
        contentInfo: Int
    ) {
        // An idle player without an error clears the old error message and the stored state.
        if (contentInfo == Player.STATE_IDLE && source.playerError == null) {
            errorMessage = null
            playbackState = NO_STATE
        }
        if (contentInfo == Player.STATE_READY || contentInfo == Player.STATE_ENDED) {
            if (source is MediaPlayerApi && !started) {
                started = true
                // Video is shown only when no cast is active or pending; with a cast player
                // present, the media is sent to it now that the local player knows its state.
                if (!castPending && castPlayer == null) {
                    videoContainer.visibility = View.VISIBLE
                }
                if (castPlayer != null) {
                    loadCastMedia()
                }
                mediaProvider?.ensureMediaInfo()
                // Any earlier task and Timer are cancelled before a new task is scheduled on a new
                // Timer, running every 30 ms from now.
                positionUpdater.let {
                    it.progressTask?.cancel()
                    progressTimer?.cancel()
                    val task = it.ProgressTimerTask()
                    it.progressTask = task
                    val timer = Timer()
                    progressTimer = timer
                    timer.schedule(task, 0L, 30L)
                }
                // Restarts the ad controller's polling, removing any queued poll first so that
                // only one runs.
                controlsHider?.let {
                    it.stopped = false
                    it.player.removeCallbacks(it::pollPlayback)
                    it.player.post(it::pollPlayback)
                }
                // Applies the DRM representation limit, if filterDrmContent kept metadata for this
                // media, using no key statuses.
                limitVideoStreams(emptyList())
                if (!restoring)
                    onPlaybackListeners.forEach {
                        it.onPlayerEvent(PlaybackPositionListener.PlayerEvent.PREPARED)
                    }
                // restoring ends here, after the PREPARED event it held back; audio and subtitle
                // preferences are then reapplied to the tracks that are now known.
                restoring = false
                setCurrentAudioTrack(
                    findAudioTrack(preferredAudioLanguage, surround51Preferred)
                )
                // The stored subtitle preference is replaced by the available language with the
                // same three-letter code, if there is one.
                preferredSubtitlesLanguage?.let { preferred ->
                    val language = LanguageCodes.toLocale(preferred)?.isO3Language
                    val value = availableSubtitlesLanguages.firstOrNull {
                        LanguageCodes.toLocale(it)?.isO3Language == language
                    }
                    if (value != null) {
                        TrackSelectionUtils.setPreferredTextLanguage(trackSelector, value)
                    }
                }
                // An item already playing on the receiver means the cast handover is done, so
                // castPending is cleared.
                if (castPlayer != null) {
                    val item = castContext?.remoteMediaClient?.currentItem
                    if (item != null) {
                        castPending = false
                    }
                }
            }

            if (source is CastMediaPlayer && !castReady) {
                castReady = true
                castPending = false
            }
        }
        // A cast player that is idle because the receiver finished reports END and stops here;
        // other idle states fall through and produce no event.
        if (source is CastMediaPlayer && contentInfo == Player.STATE_IDLE) {
            val isFinished =
                castContext?.remoteMediaClient?.idleReason == MediaStatus.IDLE_REASON_FINISHED
            if (isFinished) {
                onPlaybackListeners.forEach {
                    it.onPlayerEvent(PlaybackPositionListener.PlayerEvent.END)
                }
                return
            }
        }
        // melapsed decides between PLAY and PAUSE on READY and whether ENDED reports END; ENDED
        // without it, and IDLE, report nothing.
        val event = when {
            melapsed && contentInfo == Player.STATE_READY -> PlaybackPositionListener.PlayerEvent.PLAY
            melapsed && contentInfo == Player.STATE_ENDED -> PlaybackPositionListener.PlayerEvent.END
            contentInfo == Player.STATE_BUFFERING -> PlaybackPositionListener.PlayerEvent.BUFFERING
            contentInfo == Player.STATE_READY -> PlaybackPositionListener.PlayerEvent.PAUSE
            else -> return
        }
        // The provider may take the end over (a live provider restarts its stopped stream); then no END is reported.
        if (event == PlaybackPositionListener.PlayerEvent.END && mediaProvider?.onPlaybackEvent(app.core.PlaybackEvent.Ended.Stopped) == true) return
        // A repeated BUFFERING while already buffering is dropped; PLAY keeps the screen on only
        // when not casting, and PAUSE or END lets it sleep.
        if (!(buffering && event == PlaybackPositionListener.PlayerEvent.BUFFERING)) {
            when (event) {
                PlaybackPositionListener.PlayerEvent.PLAY -> keepScreenOn = !isCasting
                PlaybackPositionListener.PlayerEvent.PAUSE, PlaybackPositionListener.PlayerEvent.END -> keepScreenOn = false
                else -> {}
            }

            buffering = event == PlaybackPositionListener.PlayerEvent.BUFFERING
            // While restoring, only PLAY and PAUSE are held back, so BUFFERING and END still reach
            // the listeners.
            if (!restoring || event != PlaybackPositionListener.PlayerEvent.PAUSE && event != PlaybackPositionListener.PlayerEvent.PLAY) {
                onPlaybackListeners.forEach {
                    it.onPlayerEvent(event)
                }
            }
        }
    }

    /**
     * Acts only when contentInfo is 1: it sends PAUSE first if playing, then SEEK unless
     * restoring; other values are ignored.
     */
    fun dispatchSeekState(contentInfo: Int) {
        if (contentInfo == 1) {
            if (isPlaying) {
                onPlaybackListeners.forEach {
                    it.onPlayerEvent(PlaybackPositionListener.PlayerEvent.PAUSE)
                }
            }
            if (!restoring)
                onPlaybackListeners.forEach {
                    it.onPlayerEvent(PlaybackPositionListener.PlayerEvent.SEEK)
                }
        }
    }
}
