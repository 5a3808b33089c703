/*
 * Drives the layer of controls drawn over the player. attachTo inflates a layout into the player's
 * container and hooks this object onto the player's ad, playback, player-event and fullscreen
 * listener sets and onto the provider's next-play countdown; hide undoes those registrations.
 * Events from these hooks choose which overlay fragment fills the content area, through
 * showOverlay. They also show or hide that content through setContentVisible, which either fades
 * with one shared animator or switches at once. The current overlay, the playing and
 * controlsEnabled flags and the pending hide task are shared by all of them, and nearly every
 * method needs attachTo to have run first.
 */
package com.evnorix.ottplayer.prima.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evnorix.ottplayer.MediaController
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.prima.controller.NavigationListener.Destination

import app.core.AdEventListener
import app.core.AdEventListener.AdEventType
import app.core.AdInfo
import app.core.AdInfo.AdType
import app.core.AdsFragment
import app.core.BooleanCallback
import app.core.ControllerLayoutListener
import app.core.ControllerVisibilityListener
import app.core.CountdownListener
import app.core.CountdownListener.CountdownEvent
import app.core.DashboardTrailerFragment
import app.core.DelayedExecutor
import app.core.ErrorDialogFragment
import app.core.LiveDashboardFragment
import app.core.ParcelHelper
import app.core.ParcelUtils
import app.core.PlayNextFragment
import app.core.PlaybackListenerSet
import app.core.PlaybackPositionListener
import app.core.PlaybackPositionListener.PlayerEvent as PlaybackEvent
import app.core.PlaybackPromptFragment
import app.core.PlayerControllerFragment
import app.core.PlayerEventListener
import app.core.PlayerEventListener.PlayerEvent
import app.core.PlayerEventLogger
import app.core.PlayerVisibilityListener as PlayerStateListener
import app.core.R
import app.core.ResumePlaybackFragment
import app.core.SettingsBottomSheet
import app.core.VideoPlayerListener
import app.core.VodDashboardFragment
import app.core.addListener
import app.core.removeListener
import app.core.safelyShowDialog

import java.util.Timer
import kotlin.math.max
import kotlin.time.Duration
import java.util.TimerTask

/**
 * Also saves playing, controlsEnabled and visibility to a Parcel and rebuilds an instance from
 * them through CREATOR.
 */
class PrimaMediaController : MediaController {
    lateinit var ottPlayer: OttPlayerFragment
    lateinit var container: ViewGroup
    lateinit var view: ViewGroup
    lateinit var contentView: View
    lateinit var loadingView: ImageView
    /**
     * The fragment last placed in main_content by showOverlay; it stays null until the first
     * showOverlay call.
     */
    var overlay: PlayerControllerFragment? = null
    /**
     * Serves both fade-in and fade-out; setContentVisible resets its start and end values on every
     * animated call.
     */
    val fadeAnimator = ValueAnimator()
    /**
     * Set on the PLAY event and cleared when the media provider changes; refreshOverlay offers the
     * playback prompt only while it is false.
     */
    var playing = false
    /**
     * Read from parent.height at attach time, so it is 0 if the container has not been laid out
     * yet.
     */
    var containerHeight = 0
    var mediaProvider: MediaProvider? = null
    /**
     * Delay before the controls hide themselves, counted from the end of a fade-in.
     */
    var hideDelayMs = 2500L
    var controlsEnabled = true
    /**
     * Cancelled whenever a fade starts or is cancelled, so a hide scheduled earlier cannot fire in
     * the middle of a new fade.
     */
    var hideTask: TimerTask? = null
    private var hideTimer: Timer? = null
    /**
     * Told of the destination (dashboard or settings) before that overlay or sheet is shown.
     */
    val dashboardListeners =
        PlaybackListenerSet<NavigationListener>(HashSet())
    val listeners = PlaybackListenerSet<VideoPlayerListener>(HashSet())
    val overlayVisibilityListeners =
        PlaybackListenerSet<BooleanCallback>(HashSet())

    /**
     * Exposes the same set as listeners, which starts out holding a PlayerEventLogger.
     */
    override val tracks: Collection<VideoPlayerListener>
        get() = listeners

    init {
        listeners.addListener(PlayerEventLogger())
        overlayVisibilityListeners.addListener(ControllerVisibilityListener())
        fadeAnimator.duration = 250
        // Writes the animated alpha on every frame; contentView is lateinit, so the animator must
        // not run before attachTo.
        fadeAnimator.addUpdateListener { animation ->
            contentView.alpha = animation.animatedValue as Float
        }
        fadeAnimator.addListener(object : Animator.AnimatorListener {
            // Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps a
            // cancelled fade from running the end logic.
            private var cancelled = false

            // Makes the content visible before the first frame so a fade-in can be seen, and
            // clears the flag for this run.
            override fun onAnimationStart(animation: Animator) {
                contentView.visibility = View.VISIBLE
                overlay?.onPlayerReset()
                hideTask?.cancel()
                cancelled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                // A null context means the player fragment is no longer attached, so no view work
                // is done.
                if (cancelled || ottPlayer.context == null) return
                // Read after the last frame: a fade to 1 leaves the content visible and arms the
                // auto-hide; a fade to 0 makes isContentVisible false, so the view is set to GONE.
                if (isContentVisible) {
                    scheduleHide()
                } else {
                    contentView.visibility = View.GONE
                    overlay?.onPlayerReset()
                    // Once the controls are gone, the loading indicator comes back if the player
                    // flag is still set.
                    if (ottPlayer.isPlayerFlagSet()) {
                        showLoading()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                hideTask?.cancel()
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Links the fragment to this controller and the player; setupPlayer runs here only for a
     * fragment whose view already exists.
     */
    fun showOverlay(nextOverlay: PlayerControllerFragment) {
        val ottPlayerLocal = ottPlayer
        nextOverlay.controller = this
        nextOverlay.player = ottPlayerLocal
        if (nextOverlay.view != null) {
            nextOverlay.setupPlayer()
        }
        val childFragManager = ottPlayer.childFragmentManager
        val transaction = childFragManager.beginTransaction()
        transaction.replace(R.id.main_content, nextOverlay)
        transaction.setCustomAnimations(
            R.anim.prima_fade_in,
            R.anim.prima_fade_out,
            R.anim.prima_fade_in,
            R.anim.prima_fade_out
        )
        transaction.show(nextOverlay)
        // commitNow adds the overlay synchronously, so its isLandscape can be read just below.
        // Allowing state loss: a provider may finish loading while the player's screen is being left (state saved).
        transaction.commitNowAllowingStateLoss()
        // Assigned only after the commit, so during the transaction overlay still refers to the
        // previous fragment.
        overlay = nextOverlay
        // The spinner is kept only for a landscape overlay, when the player flag is set or a media
        // source exists; a portrait overlay always hides it.
        if ((overlay?.isLandscape == true) && ottPlayer.isPlayerFlagSet()) {
            showLoading()
        } else if ((overlay?.isLandscape == true) && ottPlayer.hasMediaSource()) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * Only player events matter here. BUFFERING asks for the spinner, though showLoading still
     * refuses while the controls are visible in portrait.
     */
    val playbackListener = object : PlaybackPositionListener {
        override fun onProgressChanged(position: Long, duration: Long) {}
        override fun onPositionChanged(position: Long) {}
        override fun onVideoResolutionChanged(quality: VideoResolution) {}
        override fun onPlayerEvent(type: PlaybackEvent) {
            when (type) {
                PlaybackEvent.PLAY -> {
                    playing = true
                    hideLoading()
                }

                PlaybackEvent.PAUSE, PlaybackEvent.END -> {
                    hideLoading()
                }

                PlaybackEvent.BUFFERING -> {
                    showLoading()
                }

                else -> {}
            }
        }
    }

    val providerListener = object : PlayerEventListener {
        override fun onPlayerEvent(fragment: OttPlayerFragment, event: PlayerEvent) {
            when (event) {
                // The countdown listener moves from the old provider's next-play controller to the
                // new one, so the old provider's countdown no longer reaches this controller. The
                // overlay is then chosen for the new provider, and the content is hidden without a
                // fade.
                PlayerEvent.MEDIA_PROVIDER_CHANGED -> {
                    playing = false
                    mediaProvider?.getNextPlayController()?.getListeners()?.removeListener(countdownListener)
                    mediaProvider = ottPlayer.mediaProvider
                    mediaProvider?.getNextPlayController()?.getListeners()?.addListener(countdownListener)
                    refreshOverlay()
                    setContentVisible(false, false)
                }

                PlayerEvent.MEDIA_PROVIDER_LOADED -> refreshOverlay()
                PlayerEvent.START_CASTING_MEDIA -> setContentVisible(true, true)
                else -> {}
            }
        }
    }

    val playerListener = object : PlayerStateListener {
        override fun onPlayerShown(fragment: OttPlayerFragment, landscape: Boolean) {
            // Hides the controls without a fade whenever the player is shown, except when the
            // playback prompt is up.
            if (overlay !is PlaybackPromptFragment) {
                setContentVisible(false, false)
            }
        }

        override fun onPlayerHidden(fragment: OttPlayerFragment, landscape: Boolean) {}
    }

    /**
     * The listener receives this during construction, hence the suppressed LeakingThis warning.
     */
    @Suppress("LeakingThis")
    val layoutListener = ControllerLayoutListener(this)
    val countdownListener = object : CountdownListener {
        override fun onCountdownTick(totalMillis: Long, remainingMillis: Long) {}

        // A started countdown shows the play-next overlay, a cancelled one returns to the
        // dashboard, and PLAY_NEXT lets refreshOverlay choose from the new state.
        override fun onCountdownEvent(event: CountdownEvent, mediaInfo: MediaInfo) {
            when (event) {
                CountdownEvent.COUNTDOWN_STARTED -> showOverlay(PlayNextFragment())
                CountdownEvent.CANCELED -> showDashboard()
                CountdownEvent.PLAY_NEXT -> refreshOverlay()
                else -> {}
            }
        }
    }
    val castListener = object : AdEventListener {
        // Every ad event type returns to the dashboard and hides the controls without a fade.
        override fun onAdEvent(event: AdType, streamPosition: Int) {
            showDashboard()
            setContentVisible(false, false)
        }

        override fun onProgress(event: AdEventType, ad: AdInfo) {
            if (event == AdEventType.STARTED) {
                // When controls are disabled and the stream is time-shifted, the ads overlay is
                // not shown for a started ad.
                if (!controlsEnabled && ottPlayer.isTimeShifted()) return
                showOverlay(AdsFragment())
            }
        }

        override fun onError(code: Int, message: String) {}
    }
    /**
     * Registered recursively on the player's parent manager. Each ErrorDialogFragment gets the
     * player before it is created, and the reference is cleared when the dialog is destroyed.
     */
    val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
            if (fragment is ErrorDialogFragment) {
                fragment.ottPlayer = null
            }
        }

        override fun onFragmentPreCreated(
            fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?
        ) {
            if (fragment is ErrorDialogFragment) {
                fragment.ottPlayer = ottPlayer
            }
        }
    }

    override fun onBackPressed() {}
    /**
     * Only ACTION_UP toggles the controls, with a fade, and only while the player view allows
     * gestures.
     */
    override fun onTouch(event: MotionEvent) {
        if (isAttachedToContainer && event.action == MotionEvent.ACTION_UP) {
            if (ottPlayer.playerView.gesturesEnabled) {
                setContentVisible(!isContentVisible, true)
            }
        }
    }

    /**
     * Does not move the player: the position travels as a fragment argument to the resume-playback
     * overlay, which is then shown.
     */
    override fun seekTo(position: Long) {
        val fragment = ResumePlaybackFragment()
        val bundle = Bundle()
        bundle.putLong("ResumePlaybackFragment:ARGUMENT_RESUME_POSITION", position)
        fragment.arguments = bundle
        showOverlay(fragment)
    }

    /**
     * The order matters. Content starts GONE at alpha 0 so isContentVisible is false, and the
     * views are found before showLoading. addView comes before refreshOverlay because
     * setContentVisible does nothing until the view has a parent.
     */
    override fun attachTo(parent: ViewGroup, fragment: OttPlayerFragment) {
        container = parent
        ottPlayer = fragment
        view = View.inflate(parent.context, R.layout.prima_controller, null) as ViewGroup
        contentView = view.findViewById(R.id.main_content)
        contentView.visibility = View.GONE
        contentView.alpha = 0f
        loadingView = view.findViewById(R.id.main_loading)
        mediaProvider = fragment.mediaProvider
        mediaProvider?.getNextPlayController()?.getListeners()?.addListener(countdownListener)
        fragment.onAdEventListeners.addListener(castListener)
        fragment.onPlaybackListeners.addListener(playbackListener)
        fragment.onPlayerEventListeners.addListener(providerListener)
        fragment.onFullscreenEventListeners.addListener(playerListener)
        if (fragment.isPlayerFlagSet() || fragment.hasMediaSource()) {
            showLoading()
        }
        containerHeight = parent.height
        parent.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        parent.addView(view)
        refreshOverlay()
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
    }

    /**
     * The given text becomes the subtitle under a fixed error title; the controls fade out and the
     * spinner is hidden first.
     */
    override fun setTitle(title: CharSequence) {
        // Hiding may be refused here, for example while playback is active.
        setContentVisible(false, true)
        hideLoading()
        val dialog = ErrorDialogFragment()
        val errorTitle = view.context.getString(R.string.prima_error_title)
        val bundle = Bundle()
        bundle.putCharSequence("ErrorFragment:ARGUMENT_TITLE", errorTitle)
        bundle.putCharSequence("ErrorFragment:ARGUMENT_SUBTITLE", title)
        dialog.arguments = bundle
        val fragmentManager = ottPlayer.parentFragmentManager
        safelyShowDialog(dialog, fragmentManager)
    }

    // Shows the ads overlay, the next-play prompt or the dashboard, depending on the playback state.
    fun refreshOverlay() {
        // Cases are tried in order. A seekable stream gets the ads overlay unless controls are
        // disabled on a time-shifted stream; that stream then falls through to the prompt checks
        // or the dashboard.
        when {
            ottPlayer.isSeekable() && (controlsEnabled || !ottPlayer.isTimeShifted()) -> {
                showOverlay(AdsFragment())
            }

            ottPlayer.playerView.nextPlayEnabled &&
                    ottPlayer.mediaProvider?.streamUrl != null &&
                    !ottPlayer.playerView.isCasting &&
                    !ottPlayer.isBuffering() &&
                    !playing -> {
                showOverlay(PlaybackPromptFragment())
            }

            else -> showDashboard()
        }
        // Active playback shows the controls without a fade, whatever overlay was chosen.
        if (ottPlayer.isPlaybackActive()) {
            setContentVisible(true, false)
        }
    }

    /**
     * Reverses attachTo: removes the overlay, every listener registration, the layout listener,
     * the view and the fragment callbacks.
     */
    override fun hide() {
        if (!isAttachedToContainer || !ottPlayer.isAdded) return
        if ((overlay?.isAdded == true)) {
            val fm: FragmentManager = ottPlayer.childFragmentManager
            val transaction = fm.beginTransaction()
            transaction.remove(overlay!!)
            // Queued, not now: hide also runs from the player's onDestroyView, while the manager is executing.
            transaction.commitAllowingStateLoss()
        }
        ottPlayer.onAdEventListeners.removeListener(castListener)
        ottPlayer.onPlaybackListeners.removeListener(playbackListener)
        ottPlayer.onPlayerEventListeners.removeListener(providerListener)
        ottPlayer.onFullscreenEventListeners.removeListener(playerListener)
        mediaProvider?.getNextPlayController()?.getListeners()?.removeListener(countdownListener)
        container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        container.removeView(view)
        ottPlayer.parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    /**
     * view gets a parent in attachTo's addView and loses it in hide's removeView.
     */
    val isAttachedToContainer: Boolean
        get() = this::view.isInitialized && (view.parent != null)

    /**
     * Content in the middle of a fade, with an alpha between 0 and 1, already counts as visible.
     */
    val isContentVisible: Boolean
        get() = isAttachedToContainer &&
                (contentView.visibility == View.VISIBLE) &&
                (contentView.alpha != 0f)

    /**
     * Cancels the previous task and timer first. It then returns unless the player is buffering,
     * which leaves nothing scheduled. Each scheduled hide creates a new Timer, and the task
     * cancels that timer once it has run.
     */
    fun scheduleHide() {
        hideTask?.cancel()
        hideTimer?.cancel()
        if (!ottPlayer.isBuffering()) return
        val timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // run executes on the Timer's own thread; the view work is passed to
                // DelayedExecutor instead of being done here.
                DelayedExecutor.execute(HideControlsAction(this@PrimaMediaController))
                timer.cancel()
            }
        }
        hideTask = task
        hideTimer = timer
        timer.schedule(task, hideDelayMs)
    }

    fun showDashboard() {
        // The listeners are copied before iterating, so a callback can add or remove listeners
        // without breaking the loop.
        val iterator = ArrayList(dashboardListeners.collection).iterator()
        while (iterator.hasNext()) {
            iterator.next().onNavigate(Destination.DASHBOARD)
        }
        // The category falls back to 0 when there is no provider or media info. Category 4 is
        // checked before time shift, so a time-shifted item of category 4 still gets the trailer
        // dashboard.
        val cmsType = ottPlayer.mediaProvider?.getMediaInfo()?.productCategory ?: 0
        showOverlay(
            when {
                (cmsType == 4) -> DashboardTrailerFragment()
                ottPlayer.isTimeShifted() -> LiveDashboardFragment()
                else -> VodDashboardFragment()
            }
        )
    }

    /** The overlays' names for [setContentVisible]: the controls shown or hidden, at once when forced. */
    fun updateState(controlsVisible: Boolean, force: Boolean) = setContentVisible(controlsVisible, force)

    /**
     * Another alias of setContentVisible, with the same arguments.
     */
    fun setControlsVisibility(visible: Boolean, force: Boolean) = setContentVisible(visible, force)

    fun showControls(visible: Boolean, force: Boolean) = setContentVisible(visible, force)

    /** Whether the controls are showing (the live dashboard's name for [isContentVisible]). */
    fun isVisible(): Boolean = isContentVisible

    /**
     * Alias of setContentVisible; immediate keeps the same meaning.
     */
    fun show(visible: Boolean, immediate: Boolean) = setContentVisible(visible, immediate)

    /** Seeks by offset from the current position, kept inside the content. */
    fun scrub(offset: Duration) {
        val player = ottPlayer.playerView
        // Example: position 10 000 ms with an offset of −15 s gives −5 000, which is clamped to 0.
        // A negative duration makes the upper bound 0 through max.
        val target = player.contentPosition + offset.inWholeMilliseconds
        player.setContentPosition(target.coerceIn(0L, max(0L, player.contentDuration)))
    }

    /** Starts the next media now (the dashboard's next button). */
    fun playNext() {
        mediaProvider?.getNextPlayController()?.playNext()
    }

    /** The VOD dashboard's settings side sheet: the player's settings sheet. */
    fun changeVideoRatio() = showSettings()

    /** Whether the VOD dashboard labels the seek preview with the day (a time-shifted stream). */
    val showLiveLabels: Boolean
        get() = ottPlayer.isTimeShifted()

    /** Shows the controls so the seek preview's labels can be reached. */
    fun showThumbnailLabels() = setContentVisible(true, false)

    /**
     * Acts only while attached, and only when the requested state differs or an animated request
     * arrives mid-fade to retarget it. A hide is refused while the overlay reports its controls
     * hidden or playback is active. Listeners hear the requested value only when a change is
     * applied.
     */
    fun setContentVisible(visible: Boolean, immediate: Boolean) {
        if (isAttachedToContainer &&
            ((visible != isContentVisible) || (immediate && fadeAnimator.isRunning))
        ) {
            if (!visible && (overlay?.isControlsVisible == false)) return
            if (!visible && ottPlayer.isPlaybackActive()) return
            // immediate=true takes the animated path and starts from the current alpha. Example:
            // reversing at alpha 0.4 runs from 0.4 to 1 over the 250 ms duration.
            if (immediate) {
                // Cancelling first sets the listener's cancelled flag so the old fade's end logic
                // is skipped; the next start clears it.
                fadeAnimator.cancel()
                fadeAnimator.setFloatValues(contentView.alpha, if (visible) 1f else 0f)
                fadeAnimator.start()
            } else if (visible) {
                contentView.alpha = 1f
                contentView.visibility = View.VISIBLE
                overlay?.onPlayerReset()
            } else {
                contentView.alpha = 0f
                contentView.visibility = View.GONE
                overlay?.onPlayerReset()
            }
            // A portrait overlay drops the spinner whenever the controls become visible.
            if (visible && (overlay?.isLandscape == false)) {
                hideLoading()
            }
            val iterator = ArrayList(overlayVisibilityListeners.collection).iterator()
            while (iterator.hasNext()) {
                iterator.next().onResult(visible)
            }
        }
    }

    fun showLoading() {
        // The spinner stays off while the controls are visible over a portrait overlay.
        if (isContentVisible && (overlay?.isLandscape == false)) return
        loadingView.visibility = View.VISIBLE
    }

    /**
     * Notifies listeners of the settings destination, then shows the settings sheet with this
     * controller and the player attached.
     */
    fun showSettings() {
        val iterator = ArrayList(dashboardListeners.collection).iterator()
        while (iterator.hasNext()) {
            iterator.next().onNavigate(Destination.SETTINGS)
        }
        val fragment = SettingsBottomSheet()
        fragment.playerController = this
        fragment.ottPlayer = ottPlayer
        val fm: FragmentManager = ottPlayer.parentFragmentManager
        safelyShowDialog(fragment, fm)
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the values back in this same order: playing, controlsEnabled, then
     * visibility.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelHelper.writeBoolean(parcel, playing)
        ParcelHelper.writeBoolean(parcel, controlsEnabled)
        ParcelHelper.writeBoolean(parcel, isContentVisible)
    }

    override fun toString(): String {
        return "PrimaMediaController()"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrimaMediaController> {
            override fun createFromParcel(source: Parcel): PrimaMediaController {
                // The new instance is not attached, so its final setContentVisible call changes
                // nothing.
                val ott = PrimaMediaController()
                ott.playing = ParcelUtils.readBoolean(source)
                val enabled = ParcelUtils.readBoolean(source)
                // The overlay is only swapped when the restored flag differs from the default of
                // true.
                if (enabled != ott.controlsEnabled) {
                    ott.controlsEnabled = enabled
                    if (enabled) {
                        if (ott.ottPlayer.isSeekable() &&
                            (ott.controlsEnabled || !ott.ottPlayer.isTimeShifted())
                        ) {
                            ott.showOverlay(AdsFragment())
                        }
                    } else if (ott.overlay is AdsFragment) {
                        ott.showOverlay(
                            if (ott.ottPlayer.isTimeShifted()) {
                                LiveDashboardFragment()
                            } else VodDashboardFragment()
                        )
                    }
                }
                // The third value written, the saved visibility.
                val visible = ParcelHelper.readBoolean(source)!!
                ott.setContentVisible(visible, false)
                return ott
            }

            override fun newArray(size: Int): Array<PrimaMediaController?> {
                return arrayOfNulls(size)
            }
        }
    }
}
