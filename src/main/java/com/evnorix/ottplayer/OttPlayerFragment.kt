/*
 * Embeds a video player view in a fragment and switches it between inline and fullscreen display,
 * either on request or when the device is rotated. Most playback calls and listener sets are
 * forwarded to the attached OttPlayerView, so attachPlayerView must run before any of them is
 * used. In DISABLED and BY_API mode, fullscreen launches OttPlayerFullscreenActivity and registers
 * a FullscreenHandler that points back at this fragment. In BY_SENSOR mode, fullscreen only
 * changes the host activity's requested orientation, and orientation observers later return
 * rotation to the sensor. The orientation settings and the fullscreen-change flag are saved with
 * the instance state, and the auto-fullscreen mode is reapplied last, in onViewCreated.
 */
package com.evnorix.ottplayer

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.UnsupportedSchemeException
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.media3.common.C

import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.providers.MediaProviderList

import java.util.Date

import app.core.AdController
import app.core.AdEventListener
import app.core.FullscreenEventListener
import app.core.VideoAdListener
import app.core.CallbackCollection
import app.core.DelayedExecutor
import app.core.FullscreenHandler
import app.core.LogCollector
import app.core.MediaSourceFactory
import app.core.NextPlayListener as NextPlayEventListener
import app.core.OrientationHelper
import app.core.OttPlayerView
import app.core.PlaybackListenerSet
import app.core.PlaybackPositionListener
import app.core.PlayerEventListener
import app.core.PlayerListeners
import app.core.R
import app.core.StreamSource
import app.core.UnsupportedDrmSchemeError
import androidx.media3.common.util.Util
import androidx.core.app.ActivityOptionsCompat

class OttPlayerFragment : Fragment() {

    /**
     * Set only through attachPlayerView. Every forwarding member below throws until it has been
     * set.
     */
    lateinit var playerView: OttPlayerView
        private set

    /**
     * True while the player is moving between inline and fullscreen. It is saved across recreation
     * and checked before the player is paused, stopped or released.
     */
    var isFullscreenChanging = false
    /**
     * True from onSaveInstanceState until the next onStop, so a view destroyed in that span keeps
     * its playing and casting state.
     */
    private var isSavingState = false
    /**
     * JvmName stops the generated setter from clashing on the JVM with the setFullscreen(Boolean)
     * method. In this class, only the BY_SENSOR branch of setFullscreen writes this field.
     */
    @set:JvmName("setIsFullscreen")
    var isFullscreen = false

    /**
     * Whether onCreateView builds its own player view. It is cleared when state is restored in the
     * middle of a fullscreen change and set again in onDestroyView.
     */
    var needsPlayerView = true

    /**
     * The orientation requested for fullscreen, both by the fullscreen activity's extra and by
     * BY_SENSOR mode. The automatic modes accept only landscape-fixed values here.
     */
    private var requiredFullscreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    /**
     * Assigning this property directly changes no helper or listener; setAutoFullscreenMode2 does
     * that setup.
     */
    var autoFullscreenMode = AutoFullscreenMode.DISABLED
    /**
     * An orientation to wait for: OrientationDelayObserver drops every report until this one
     * arrives. Null means there is nothing to wait for.
     */
    private var ignoreOrientationUntil: Int? = null

    /**
     * Created in BY_API and BY_SENSOR handling. It is enabled in onResume and attachPlayerView,
     * disabled in onStop, and dropped in onDestroyView and in DISABLED mode.
     */
    var orientationHelper: OrientationHelper? = null

    /**
     * When true, playback reaching its end, or a cancelled next-play countdown, takes the player
     * out of fullscreen.
     */
    var requiredExitFullscreenOnEnd = false

    /**
     * Installed by setFullscreen in BY_SENSOR mode. It watches for the device to settle in the
     * orientation that was just requested.
     */
    private inner class OrientationChangeListener : OrientationHelper.OrientationObserver {
        override fun onOrientationChanged(helper: OrientationHelper, orientation: Int) {
            // Acts only once the device reaches the orientation the current state forced: portrait
            // while inline, landscape while fullscreen.
            if ((!isFullscreen && orientation == Configuration.ORIENTATION_PORTRAIT)
                || (isFullscreen
                    && orientation == Configuration.ORIENTATION_LANDSCAPE)
            ) {
                // Waits 500 ms and checks again, so a rotation that only passes through this
                // orientation does not release the lock.
                DelayedExecutor.postDelayed(500L) {
                    if (OrientationHelper.currentOrientation != orientation) {
                        return@postDelayed
                    }
                    // the device now matches the forced orientation, so hand rotation back to the sensor
                    val context = context
                    // The lock is lifted only when the system auto-rotate setting reads 1. The
                    // helper is switched off in both cases.
                    if (context != null
                        && Settings.System.getInt(context.contentResolver, "accelerometer_rotation", 0) == 1
                    ) {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    helper.setEnabled(false)
                }
            }
        }
    }

    /**
     * Installed by setAutoFullscreenMode2 in BY_API mode. It turns a settled rotation into a
     * setFullscreen call, with landscape meaning fullscreen.
     */
    inner class OrientationDelayObserver : OrientationHelper.OrientationObserver {

        /**
         * Uses the main looper, so the delayed setFullscreen call runs on the UI thread.
         */
        private val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * The last orientation reported; the delayed task compares against it before acting.
         */
        var lastIndex: Int? = null

        override fun onOrientationChanged(helper: OrientationHelper, orientation: Int) {
            // Reports are dropped while either fragment is changing fullscreen. They are also
            // dropped when the player view has no fragment, because a null result is not false.
            if (isFullscreenChanging
                || playerView.fragment?.isFullscreenChanging != false
            ) {
                return
            }

            // When set, every report other than the awaited orientation is dropped. The awaited
            // one clears the field and is then handled normally.
            ignoreOrientationUntil
                ?.let {
                    if (orientation != it) {
                        return
                    } else {
                        ignoreOrientationUntil = null
                    }
                }

            // only the last orientation reported within the delay is applied
            handler.removeCallbacksAndMessages(null)
            // Example: portrait and then landscape are reported 100 ms apart. The first task is
            // removed, lastIndex becomes landscape, and 200 ms later setFullscreen(true) runs.
            handler.postDelayed({
                if (lastIndex == orientation) {
                    setFullscreen(orientation == Configuration.ORIENTATION_LANDSCAPE)
                }
            }, 200L)
            lastIndex = orientation
        }
    }

    /**
     * Added only in BY_SENSOR mode. The view's bounds change once the new orientation has been
     * laid out, and that is when fullscreen listeners are told.
     */
    private inner class FullscreenLayoutListener : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (left != oldLeft
                || top != oldTop
                || right != oldRight
                || bottom != oldBottom
            ) {
                // Without an orientation helper this is null, so neither condition below matches
                // and only the listeners are notified.
                val orientation = orientationHelper?.let { OrientationHelper.currentOrientation }
                if ((!isFullscreen && orientation == Configuration.ORIENTATION_PORTRAIT)
                    || (isFullscreen && orientation == Configuration.ORIENTATION_LANDSCAPE)
                ) {
                    val context = context
                    if (context != null
                        && Settings.System.getInt(context.contentResolver, "accelerometer_rotation", 0) == 1
                    ) {
                        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    orientationHelper?.setEnabled(false)
                }
                // Iterates over a copy, so listeners may remove themselves during the call. Both
                // callbacks fire together because the layout has already changed by now.
                for (listener in ArrayList(playerView.onFullscreenEventListeners.listeners)) {
                    listener.onFullscreenChanging(this@OttPlayerFragment, isFullscreen)
                    listener.onFullscreenChanged(this@OttPlayerFragment, isFullscreen)
                }
            }
        }
    }

    /**
     * This single instance is removed before every mode switch, so adding it in BY_SENSOR never
     * registers it twice.
     */
    private val layoutChangeListener = FullscreenLayoutListener()

    fun isPlayerFlagSet(): Boolean = playerView.buffering

    /**
     * True inside the fullscreen activity. Otherwise true only when this fragment's view covers
     * the whole decor view.
     */
    fun isFullyVisibleOnScreen(): Boolean {
        // The fullscreen-activity check uses the activity of the player view's current fragment,
        // which need not be this fragment.
        val activity = playerView.fragment?.activity ?: return false
        return if (activity is OttPlayerFullscreenActivity) {
            true
        } else {
            val view = view ?: return false
            val decorView = activity.window?.decorView ?: return false
            val rect = Rect()
            // getGlobalVisibleRect gives the visible part of the view in window coordinates.
            // Example with a decor of 1080x2400: a rect of (0,0,1080,2400) gives true, and a rect
            // of (0,200,1080,808) gives false.
            view.getGlobalVisibleRect(rect)
            rect.left == 0
                && rect.top == 0
                && rect.right == decorView.width
                && rect.bottom == decorView.height
        }
    }

    /**
     * Returns the player view's casting flag. onPause leaves playback running while this is true.
     */
    fun isPlaybackActive(): Boolean = playerView.isCasting

    /**
     * These getters read the player view's own listener sets, so registering through them requires
     * the view to be attached first.
     */
    val onAdEventListeners: PlaybackListenerSet<AdEventListener>
        get() = playerView.onAdEventListeners

    val onAdPlaybackListeners: PlaybackListenerSet<VideoAdListener>
        get() = playerView.onAdPlaybackListeners

    val analyticsCollectors: CallbackCollection<AnalyticsCollector>
        get() = playerView.analyticsCollectors

    val contentDuration: Long
        get() = playerView.contentDuration

    val contentPosition: Long
        get() = playerView.contentPosition

    var mediaProvider: MediaProvider?
        get() = playerView.mediaProvider
        /**
         * JvmName stops the generated setter from clashing with the
         * setMediaProvider(MediaProvider?) method; the setter delegates to that method.
         */
        @JvmName("assignMediaProvider")
        set(value) = setMediaProvider(value)

    val onFullscreenEventListeners: PlaybackListenerSet<FullscreenEventListener>
        get() = playerView.onFullscreenEventListeners

    val onPlaybackListeners: PlaybackListenerSet<PlaybackPositionListener>
        get() = playerView.onPlaybackListeners

    /** The playback listeners under the stored provider's name. */
    val listeners: PlaybackListenerSet<PlaybackPositionListener>
        get() = onPlaybackListeners

    val onPlayerEventListeners: PlaybackListenerSet<PlayerEventListener>
        get() = playerView.onPlayerEventListeners

    // The listener sets and state under the names the analytics collectors read.
    val adEventListeners: PlaybackListenerSet<AdEventListener> get() = onAdEventListeners
    val playbackListeners: PlaybackListenerSet<PlaybackPositionListener> get() = onPlaybackListeners
    val playerEventListeners: PlaybackListenerSet<PlayerEventListener> get() = onPlayerEventListeners
    /**
     * The renamed getters avoid JVM clashes with the isTimeShifted() and isSeekable() methods,
     * which they call.
     */
    @get:JvmName("timeShifted")
    val isTimeShifted: Boolean get() = isTimeShifted()
    @get:JvmName("seekable")
    val isSeekable: Boolean get() = isSeekable()

    // The heart-beat watchers call this in the getter form.
    @JvmName("playbackListenerSet")
    fun getPlaybackListeners(): PlaybackListenerSet<PlaybackPositionListener> = onPlaybackListeners
    // The live provider's name for whether playback runs behind the live edge.
    fun isBehindLiveEdge(): Boolean = isTimeShifted()

    /**
     * Registered by PlaybackEndListener only while a next-play countdown runs. It waits for that
     * countdown to end.
     */
    private inner class NextPlayCancelListener : NextPlayEventListener {

        override fun onNextPlayEvent(
            event: NextPlayEventListener.NextPlayEvent,
            mediaInfo: MediaInfo
        ) {
            // keep listening while the countdown runs
            if (event == NextPlayEventListener.NextPlayEvent.COUNTDOWN_STARTED) {
                return
            }

            // Only a cancelled countdown leaves fullscreen. Any other event after
            // COUNTDOWN_STARTED just unregisters the listener.
            if (event == NextPlayEventListener.NextPlayEvent.CANCELED
                && requiredExitFullscreenOnEnd
                && isFullyVisibleOnScreen()
            ) {
                setFullscreen(false)
            }

            // After this, the listener stays off until PlaybackEndListener adds it again on a
            // later end of playback.
            mediaProvider
                ?.getNextPlayController()
                ?.getListeners()
                ?.remove(this)
        }

        override fun onCountdownTick(
            remainingMillis: Long,
            totalMillis: Long
        ) = Unit
    }

    private val nextPlayCancelListener = NextPlayCancelListener()

    /**
     * Added to the player view by attachPlayerView and removed in onDestroyView. Of its callbacks,
     * only the END player event does anything.
     */
    private inner class PlaybackEndListener : PlaybackPositionListener {

        override fun onPositionChanged(position: Long): Unit = Unit

        override fun onVideoResolutionChanged(resolution: VideoResolution): Unit = Unit

        override fun onProgressChanged(
            contentDuration: Long,
            contentPosition: Long
        ): Unit = Unit

        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            if (requiredExitFullscreenOnEnd
                && event == PlaybackPositionListener.PlayerEvent.END
                && isFullyVisibleOnScreen()
            ) {
                val provider = mediaProvider
                // wait until the last item of a list has ended
                if (provider is MediaProviderList
                    && provider.index < provider.mediaProviders.lastIndex
                ) {
                    return
                }

                // When a countdown to the next item is running, the decision is deferred to
                // NextPlayCancelListener instead of leaving fullscreen now.
                val nextPlayController = mediaProvider?.getNextPlayController()
                if (nextPlayController != null
                    && nextPlayController.isCountingDown()
                ) {
                    // leave fullscreen only if the countdown gets cancelled
                    nextPlayController.getListeners().add(nextPlayCancelListener)
                } else {
                    setFullscreen(false)
                }
            }
        }
    }

    private val playbackEndListener = PlaybackEndListener()

    private val orientationListener = OrientationChangeListener()

    /**
     * One instance is shared by every helper created in BY_API mode, so its lastIndex and pending
     * task carry over when a helper is replaced.
     */
    val fullscreenObserver = OrientationDelayObserver()

    fun isBuffering(): Boolean = playerView.isPlaying

    /**
     * True while a load thread exists, or while a source is set but not started and no error
     * message is recorded.
     */
    fun hasMediaSource(): Boolean = playerView.run {
        return loadThread != null
            || (mediaSource != null
                && !started
                && errorMessage == null)
    }

    fun isSeekable(): Boolean = playerView.isAdShowing

    fun isTimeShifted(): Boolean = playerView.isLive

    fun restartLiveStream() {
        // Does nothing unless the view is live. Listeners hear LIVE_RESTART before the provider
        // seeks to liveRestartDate, and fragment!! throws if the view has no fragment.
        playerView.takeIf { it.isLive }
            ?.apply {
                for (listener in ArrayList(onPlayerEventListeners.listeners)) {
                    listener.onPlayerEvent(fragment!!, PlayerEventListener.PlayerEvent.LIVE_RESTART)
                }
                LogCollector.logInfo(TAG, "liveRestart()")
                mediaProvider?.seekToDate(liveRestartDate)
            }
    }

    fun setAdWatchThreshold(adWatchThreshold: Long) {
        playerView.adWatchThreshold = adWatchThreshold
    }

    fun setCastingMedia(cast: Boolean) {
        playerView.setCastingMedia(cast)
    }

    fun setMediaItems(mediaItems: List<StreamSource>) {
        val playerView = playerView
        // Each position listener hears of the switch first: PAUSE if the view is playing, then
        // SEEK.
        for (listener in ArrayList(playerView.onPlaybackListeners.listeners)) {
            if (playerView.isPlaying) {
                listener.onPlayerEvent(PlaybackPositionListener.PlayerEvent.PAUSE)
            }
            listener.onPlayerEvent(PlaybackPositionListener.PlayerEvent.SEEK)
        }
        playerView.currentStreams = mediaItems
        val firstItem = mediaItems.firstOrNull()
        // When the first item is an ad, the ad controller plays it and no media source is built.
        // Nothing happens if there is no ad controller, and an empty list goes to the factory.
        if (firstItem is StreamSource.Ad.Item) {
            playerView.adPlayerController?.play(firstItem)
        } else {
            val mediaSource = try {
                MediaSourceFactory.create(
                    playerView.dataSourceFactory,
                    mediaItems,
                    playerView.playbackOptions,
                    playerView.drmData
                )
            } catch (e: UnsupportedSchemeException) {
                // A DRM scheme the platform rejects is reported through the view's error handling,
                // and the method returns. Without a DRM scheme the failure becomes an
                // IllegalStateException.
                playerView.drmData?.scheme?.let {
                    playerView.handlePlaybackError(UnsupportedDrmSchemeError(it))
                    return
                }
                throw IllegalStateException()
            }
            playerView.mediaSource = mediaSource
            // Passing true resets playback to the new source's default position, and prepare then
            // starts loading it.
            playerView.exoPlayer?.setMediaSource(mediaSource, true)
            playerView.exoPlayer?.prepare()
        }
    }

    fun setPrefer51Surround(prefer51Surround: Boolean) {
        playerView.set51SurroundSoundPreferred(prefer51Surround)
    }

    fun setIgnoreOrientationUntil(ignoreOrientationUntil: Int?) {
        this.ignoreOrientationUntil = ignoreOrientationUntil
    }

    @SuppressLint("SourceLockedOrientationActivity", "SwitchIntDef")
    fun setAutoFullscreenMode2(mode: AutoFullscreenMode) {
        // Setting the mode that is already active returns at once, so repeated calls do not
        // rebuild helpers or listeners.
        if (mode == autoFullscreenMode) {
            return
        }

        LogCollector.logInfo(TAG, "setAutoFullscreenMode(mode: $mode)")
        autoFullscreenMode = mode

        // Removed up front so that modes other than BY_SENSOR end up without it and BY_SENSOR can
        // add it once.
        view?.removeOnLayoutChangeListener(layoutChangeListener)

        when (mode) {
            AutoFullscreenMode.DISABLED -> {
                orientationHelper?.setEnabled(false)
                orientationHelper = null
            }
            AutoFullscreenMode.BY_API -> {
                // Any request that would allow landscape is narrowed to sensor portrait, so inline
                // playback stays portrait while the helper below watches rotation.
                when (requireActivity().requestedOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_USER,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                }
                // autoFullscreenMode is already assigned, so SENSOR_LANDSCAPE passes the mode
                // check in setRequiredFullscreenOrientation. Portrait-capable values are replaced
                // by it.
                when (requiredFullscreenOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_USER,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR -> {
                        setRequiredFullscreenOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        )
                    }
                }
                // The helper is created only inside the fullscreen activity or while the
                // configuration is portrait. It is posted to run after the view's layout; with no
                // view, nothing is posted.
                if (activity is OttPlayerFullscreenActivity
                    || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                ) {
                    // rotating the device switches fullscreen on and off
                    val enableOrientationHelper = {
                        orientationHelper?.setEnabled(false)
                        orientationHelper = OrientationHelper(requireContext(), true)
                            .apply {
                                observer = fullscreenObserver
                                setEnabled(true)
                            }
                    }
                    view?.post { enableOrientationHelper() }
                }
            }
            AutoFullscreenMode.BY_SENSOR -> {
                // Fixed and single-axis requests are all cleared to UNSPECIFIED, so the activity
                // follows the device again. Both groups get the same value.
                when (requireActivity().requestedOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_LOCKED -> {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }
                // The same narrowing to SENSOR_LANDSCAPE as in BY_API. Landscape-fixed values stay
                // as they are.
                when (requiredFullscreenOrientation) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_USER,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR -> {
                        setRequiredFullscreenOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        )
                    }
                }
                // From now on, every bounds change of the fragment's view runs
                // FullscreenLayoutListener.
                view?.addOnLayoutChangeListener(layoutChangeListener)
            }
        }
    }

    fun setAutoPlayEnabled(enabled: Boolean) {
        playerView.autoPlayEnabled = enabled
    }

    fun setContentPosition(positionMillis: Long) {
        playerView.setContentPosition(positionMillis)
    }

    fun setErrorHandler(handler: ErrorHandler?) {
        playerView.errorHandler = handler
    }

    fun setFullscreen(value: Boolean) {
        // Returns when the request already matches whether the player fills the screen, so a
        // repeated call does nothing.
        if (value == isFullyVisibleOnScreen()) {
            return
        }

        when (autoFullscreenMode) {
            AutoFullscreenMode.DISABLED,
            AutoFullscreenMode.BY_API,
            -> {
                val fragmentActivity = activity ?: return
                val view = view ?: return
                // Flagged on the player view's fragment. onDestroyView, onPause and
                // OrientationDelayObserver read this flag so they leave the player alone during
                // the switch.
                playerView.fragment?.isFullscreenChanging = true
                // Listeners hear onFullscreenChanging before the activity is started or finished.
                for (listener in ArrayList(onFullscreenEventListeners.listeners)) {
                    listener.onFullscreenChanging(this, value)
                }

                if (value) {
                    // hands the player over to the fullscreen activity once it is created
                    val fullscreenHandler = FullscreenHandler()
                    LogCollector.logInfo(
                        "FullscreenHandler",
                        "handleFullscreenChange(origin: ${hashCode()})"
                    )
                    val originActivity = requireActivity()
                    val application = originActivity.application
                    fullscreenHandler.originFragment = this
                    fullscreenHandler.fullscreenCallerClassName = originActivity.javaClass.name
                    // Removing before adding keeps this callbacks object in the application's list
                    // at most once.
                    application.unregisterActivityLifecycleCallbacks(fullscreenHandler.lifecycleCallbacks)
                    application.registerActivityLifecycleCallbacks(fullscreenHandler.lifecycleCallbacks)

                    val intent = Intent(
                        fragmentActivity,
                        OttPlayerFullscreenActivity::class.java
                    )
                        .putExtra(
                            "OttPlayerFullscreenActivity:EXTRA_ORIENTATION",
                            requiredFullscreenOrientation
                        )
                        .apply {
                            // Inside the Intent's apply block, this assigns the fragment's field.
                            // Example: in BY_API, with a helper present and the device in
                            // portrait, the field becomes PORTRAIT and the intent gets the extra
                            // with LANDSCAPE.
                            ignoreOrientationUntil = if (autoFullscreenMode == AutoFullscreenMode.BY_API
                                && orientationHelper != null
                                && OrientationHelper.currentOrientation ==
                                Configuration.ORIENTATION_PORTRAIT
                            ) {
                                Configuration.ORIENTATION_PORTRAIT
                            } else {
                                null
                            }
                            if (ignoreOrientationUntil != null) {
                                putExtra(
                                    "OttPlayerFullscreenActivity:EXTRA_IGNORE_ORIENTATION_CHANGE_UNTIL_ORIENTATION",
                                    Configuration.ORIENTATION_LANDSCAPE
                                )
                            }
                        }

                    var doesActivityHaveToBeRecreated = false
                    // Only a TextureView can provide a frame bitmap. The flag is true when the
                    // current configuration's orientation is in the set listed for it. Example: a
                    // portrait configuration with SENSOR gives true, while with SENSOR_LANDSCAPE
                    // it gives false.
                    if (playerView.videoSurfaceView is TextureView) {
                        doesActivityHaveToBeRecreated =
                            when (resources.configuration.orientation) {
                                Configuration.ORIENTATION_PORTRAIT -> {
                                    requiredFullscreenOrientation in arrayOf(
                                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR,
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                                        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
                                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
                                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                                    )
                                }
                                Configuration.ORIENTATION_LANDSCAPE -> {
                                    requiredFullscreenOrientation in arrayOf(
                                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
                                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR,
                                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                                        ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR,
                                        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                                    )
                                }
                                else -> false
                            }
                    }

                    // True starts a scene transition with the shared element named player. False
                    // starts the activity with no animation.
                    if (doesActivityHaveToBeRecreated) {
                        var drawable: BitmapDrawable? = null
                        val bitmap = (playerView.videoSurfaceView as TextureView).bitmap
                        if (bitmap != null) {
                            // draws the player view over the current video frame for the transition
                            val snapshot = Bitmap.createBitmap(
                                playerView.width,
                                playerView.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(snapshot)
                            playerView.background?.draw(canvas)
                            playerView.draw(canvas)
                            // The snapshot of the player view is drawn over the current video
                            // frame, so the background shows the frame together with whatever the
                            // view draws on top.
                            Canvas(bitmap).drawBitmap(snapshot, 0f, 0f, null)
                            drawable = BitmapDrawable(resources, bitmap)
                        }
                        // With no frame available, the background is cleared to null.
                        view.background = drawable
                        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(fragmentActivity, view, "player").toBundle())
                    } else {
                        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(intent)
                    }
                } else {
                    // Leaving fullscreen finishes whatever activity hosts the player view's
                    // fragment. Without a fragment or an activity, nothing happens.
                    val fragment = playerView.fragment ?: return
                    val fullscreenActivity = fragment.activity ?: return
                    // For a fullscreen activity that was started from a play intent, the changing
                    // flag is cleared here.
                    if ((fullscreenActivity as? OttPlayerFullscreenActivity)?.startedFromPlayIntent == true) {
                        fragment.isFullscreenChanging = false
                    }
                    fullscreenActivity.finishAfterTransition()
                    // With a SurfaceView, the exit animation is suppressed.
                    if (playerView.videoSurfaceView is SurfaceView) {
                        fullscreenActivity.overridePendingTransition(0, 0)
                    }
                }
            }
            AutoFullscreenMode.BY_SENSOR -> {
                val fragmentActivity = activity ?: return
                // The player stays where it is and only the activity rotates. Fullscreen requests
                // requiredFullscreenOrientation, leaving fullscreen requests USER_PORTRAIT, and a
                // fresh helper watches for the device to follow.
                isFullscreen = value
                orientationHelper?.setEnabled(false)
                orientationHelper = OrientationHelper(requireContext(), true)
                    .apply {
                        observer = orientationListener
                        setEnabled(true)
                    }
                fragmentActivity.requestedOrientation = when {
                    value -> requiredFullscreenOrientation
                    else -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                }
            }
        }
    }

    fun setLiveRestartDate(liveRestartDate: Date?) {
        playerView.liveRestartDate = liveRestartDate
    }

    fun setMaxVideoResolution(height: VideoResolution?) {
        playerView.maxVideoResolution = height
    }

    fun setMediaController(mediaController: MediaController?) {
        playerView.mediaController = mediaController
    }

    fun setMediaProvider(mediaProvider: MediaProvider?) {
        playerView.mediaProvider = mediaProvider
    }

    fun setMuted(muted: Boolean) {
        playerView.setMuted(muted)
    }

    fun setPlaying(playing: Boolean) {
        playerView.setPlaying(playing)
    }

    fun attachPlayerView(playerView: OttPlayerView) {
        // Must run before any member that reads playerView. onCreateView calls it only when
        // needsPlayerView is true.
        this.playerView = playerView

        // If an ad was paused by a click on the controls while it was playing, it resumes on
        // attach. The flag is reset so this happens only once.
        playerView.controlsHider?.apply {
            if (!player.isPlaying
                && player.isAdShowing
                && wasPlayingBeforeClick
            ) {
                wasPlayingBeforeClick = false
                player.setPlaying(true)
            }
        }

        // The same resume rule applies to an ad the ad controller had started.
        playerView.adPlayerController?.apply {
            if (!player.isPlaying
                && player.isAdShowing
                && started
            ) {
                started = false
                player.setPlaying(true)
            }
        }

        playerView.onPlaybackListeners.add(playbackEndListener)

        // Re-enables a helper that was kept from before, as onResume does.
        orientationHelper?.setEnabled(true)
        onPlaybackListeners.add(PlayerListeners.WatchedDurationListener)
        onPlayerEventListeners.add(PlayerListeners.PlayerEventLogger)
        playerView.onPlaybackErrorListeners.add(PlayerListeners.PlayerErrorListener)
        onAdEventListeners.add(PlayerListeners.AdBreakListener)
        onAdPlaybackListeners.add(PlayerListeners.AdMeasureListener)
        onFullscreenEventListeners.add(PlayerListeners.FullscreenListener)
        playerView.onCastEventListeners.add(PlayerListeners.CastStateListener)
        playerView.onUserInteractionListeners.add(PlayerListeners.UserInteractionListener)
    }

    fun setPreferredAudioLanguage(language: String?) {
        playerView.setPreferredAudioLanguage(language)
    }

    fun setPreferredSubtitlesLanguage(language: String?) {
        playerView.setPreferredSubtitlesLanguage(language)
    }

    fun setRequiredExitFullscreenOnEnd2(required: Boolean) {
        LogCollector.logInfo(TAG, "setRequiredExitFullscreenOnEnd(required: $required)")
        requiredExitFullscreenOnEnd = required
    }

    fun setRequiredFullscreenOrientation(orientation: Int) {
        // Example: in BY_API, SENSOR is ignored and the old value stays, while SENSOR_LANDSCAPE is
        // stored. In DISABLED mode any value is stored.
        if (orientation == requiredFullscreenOrientation) {
            return
        }
        // the automatic modes only accept orientations that are fixed to landscape
        if (autoFullscreenMode == AutoFullscreenMode.BY_API
            || autoFullscreenMode == AutoFullscreenMode.BY_SENSOR
        ) {
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            ) {
                return
            }
        }

        LogCollector.logInfo(
            TAG,
            "setRequiredFullscreenOrientation(orientation: ${when (orientation) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> "UNSPECIFIED"
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> "PORTRAIT"
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> "LANDSCAPE"
                ActivityInfo.SCREEN_ORIENTATION_USER -> "USER"
                ActivityInfo.SCREEN_ORIENTATION_BEHIND -> "BEHIND"
                ActivityInfo.SCREEN_ORIENTATION_SENSOR -> "SENSOR"
                ActivityInfo.SCREEN_ORIENTATION_NOSENSOR -> "NOSENSOR"
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE -> "SENSOR_LANDSCAPE"
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT -> "SENSOR_PORTRAIT"
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> "REVERSE_LANDSCAPE"
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> "REVERSE_PORTRAIT"
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR -> "FULL_SENSOR"
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> "USER_LANDSCAPE"
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> "USER_PORTRAIT"
                ActivityInfo.SCREEN_ORIENTATION_FULL_USER -> "FULL_USER"
                ActivityInfo.SCREEN_ORIENTATION_LOCKED -> "LOCKED"
                else -> "UNKNOWN"
            }})"
        )
        requiredFullscreenOrientation = orientation
        // onCreateView restores this value before attachPlayerView runs, so the lateinit view may
        // not exist yet. Only a fullscreen activity gets the new orientation immediately;
        // otherwise setFullscreen uses it next time.
        if (::playerView.isInitialized) {
            playerView.fragment?.activity?.apply {
                if (this is OttPlayerFullscreenActivity) {
                    requestedOrientation = orientation
                }
            }
        }
    }

    fun setVolume(audioVolume: Float) {
        playerView.setVolume(audioVolume)
    }

    fun backToLive() {
        // Does nothing unless the view is live. Inside apply the receiver is the player view, so
        // its own setContentPosition(0) runs after listeners hear BACK_TO_LIVE.
        playerView
            .takeIf { it.isLive }
            ?.apply {
                for (listener in ArrayList(onPlayerEventListeners.listeners)) {
                    listener.onPlayerEvent(fragment!!, PlayerEventListener.PlayerEvent.BACK_TO_LIVE)
                }
                LogCollector.logInfo(TAG, "backToLive()")
                setContentPosition(0L)
            }
    }

    val adsManager: AdController?
        get() = playerView.adsManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A black container whose transition name matches the shared element used when
        // setFullscreen starts the scene transition.
        return FrameLayout(requireContext()).apply {
            setBackgroundColor(Color.BLACK)
            transitionName = "player"
            id = R.id.player_container

            // Restoring runs while autoFullscreenMode is still DISABLED, because the mode is only
            // restored in onViewCreated. So any saved orientation passes
            // setRequiredFullscreenOrientation's check.
            savedInstanceState?.apply {
                isFullscreenChanging =
                    getBoolean(STATE_IS_FULLSCREEN_CHANGING)
                setRequiredFullscreenOrientation(
                    getInt(STATE_REQUIRED_FULLSCREEN_ORIENTATION)
                )
                setRequiredExitFullscreenOnEnd2(
                    getBoolean(STATE_IS_REQUIRED_EXIT_FULLSCREEN_ON_END)
                )
                // -1 means no value, as written by onSaveInstanceState.
                getInt(
                    STATE_IGNORE_ORIENTATION_CHANGE_UNTIL_ORIENTATION,
                    -1
                ).takeIf { it != -1 }
                    .let {
                        ignoreOrientationUntil = it
                    }

                // When recreated during a fullscreen change, no player view is created here, and
                // playerView stays unset until attachPlayerView is called.
                needsPlayerView = !isFullscreenChanging
            }

            if (needsPlayerView) {
                val playerView = OttPlayerView(requireContext())
                playerView.id = R.id.player_view
                addView(playerView)
                attachPlayerView(playerView)
            }
        }
    }

    override fun onDestroyView() {
        // During a fullscreen change the player view is left untouched. Otherwise playback and
        // casting stop unless state was just saved, the helper is dropped, and the view is
        // released after the end listener is removed.
        if (!isFullscreenChanging) {
            if (!isSavingState) {
                setPlaying(false)
                setCastingMedia(false)
            }

            orientationHelper?.setEnabled(false)
            orientationHelper = null

            needsPlayerView = true

            playerView.onPlaybackListeners.remove(playbackEndListener)
            playerView.release()
        }

        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses the player unless a fullscreen change is under way or the view is casting.
        if (!isFullscreenChanging
            && !isPlaybackActive()
        ) {
            setPlaying(false)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        orientationHelper?.setEnabled(true)

        // Clears the pending wait once the device is already in the awaited orientation. Without a
        // helper, nothing is cleared.
        ignoreOrientationUntil
            .takeIf { it == orientationHelper?.let { OrientationHelper.currentOrientation } }
            ?.let { ignoreOrientationUntil = null }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            STATE_IS_FULLSCREEN_CHANGING,
            isFullscreenChanging
        )
        outState.putInt(
            STATE_REQUIRED_FULLSCREEN_ORIENTATION,
            requiredFullscreenOrientation
        )
        // Stored as an ordinal, so reordering AutoFullscreenMode changes what saved states restore
        // to.
        outState.putInt(
            STATE_AUTO_FULLSCREEN_MODE,
            autoFullscreenMode.ordinal
        )
        outState.putBoolean(
            STATE_IS_REQUIRED_EXIT_FULLSCREEN_ON_END,
            requiredExitFullscreenOnEnd
        )
        // -1 encodes null; onCreateView maps it back.
        outState.putInt(
            STATE_IGNORE_ORIENTATION_CHANGE_UNTIL_ORIENTATION,
            ignoreOrientationUntil ?: -1
        )

        isSavingState = true
    }

    override fun onStop() {
        super.onStop()

        orientationHelper?.setEnabled(false)

        isSavingState = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A view attached from outside keeps the fragment reference it already has.
        if (needsPlayerView) {
            playerView.fragment = this
        }

        savedInstanceState?.apply {
            // A missing key restores DISABLED, which setAutoFullscreenMode2 treats as no change
            // when the mode is already DISABLED.
            setAutoFullscreenMode2(
                getInt(STATE_AUTO_FULLSCREEN_MODE, -1)
                    .takeIf { it != -1 }
                    ?.let { AutoFullscreenMode.values()[it] }
                    ?: AutoFullscreenMode.DISABLED
            )
        }
    }

    /**
     * Adds the start of the matching window to the player's content position and reports whether
     * the sum is below zero. With no player it returns false.
     */
    fun isPositionNegative(): Boolean {
        val playerView = playerView
        val player = playerView.player ?: return false
        val timeline = player.currentTimeline
        var windowOffsetMs = 0L
        if (!timeline.isEmpty) {
            var windowStartUs = 0L
            // The start of the window holding index player.currentMediaItemIndex is added to
            // player.contentPosition. The loop stops at the first window whose durationUs is C.TIME_UNSET.
            for (windowIndex in 0 until timeline.windowCount) {
                timeline.getWindow(windowIndex, playerView.window)
                val window = playerView.window
                if (window.durationUs == C.TIME_UNSET) {
                    break
                }
                // start of the window that contains the current period
                for (periodIndex in window.firstPeriodIndex..window.lastPeriodIndex) {
                    // Example: two windows with one period each and durations of 10,000,000 us and
                    // 20,000,000 us, at index 1. Window 1 matches, so the offset is 10,000 ms, and
                    // a content position of -12,000 gives -2,000, which returns true.
                    if (periodIndex == player.currentMediaItemIndex) {
                        windowOffsetMs = Util.usToMs(windowStartUs)
                    }
                }
                windowStartUs += playerView.window.durationUs
            }
        }
        return player.contentPosition + windowOffsetMs < 0L
    }

    /**
     * Bundle keys for the state written in onSaveInstanceState. All but the auto-fullscreen key
     * are read in onCreateView; that one is read in onViewCreated.
     */
    companion object {
        private const val STATE_IS_FULLSCREEN_CHANGING =
            "OttPlayerFragment:STATE_IS_FULLSCREEN_CHANGING"
        private const val STATE_AUTO_FULLSCREEN_MODE =
            "OttPlayerFragment:STATE_AUTO_FULLSCREEN_MODE"
        private const val STATE_REQUIRED_FULLSCREEN_ORIENTATION =
            "OttPlayerFragment:STATE_REQUIRED_FULLSCREEN_ORIENTATION"
        private const val STATE_IGNORE_ORIENTATION_CHANGE_UNTIL_ORIENTATION =
            "OttPlayerFragment:STATE_IGNORE_ORIENTATION_CHANGE_UNTIL_ORIENTATION"
        private const val STATE_IS_REQUIRED_EXIT_FULLSCREEN_ON_END =
            "OttPlayerFragment:STATE_IS_REQUIRED_EXIT_FULLSCREEN_ON_END"
        private val TAG = "Player"
    }
}
