/*
 * Hosts an embedded OttPlayerFragment inside a screen fragment. On view creation it finds the
 * child player, installs an error handler, media controller and ad proxy, and adds analytics
 * collectors when a remote config flag allows. It then hands off to the onPlayerSetupDone hook.
 * Every access to the player goes through findPlayerFragment, which turns an ExoPlaybackException
 * into a null result and a broken-player dialog. Playback errors and play-next events go to the
 * view model, which reloads media or logs out. The requested orientation is recomputed from the
 * full-screen flow, the accelerometer rotation setting and whether the player is playing.
 */
package cz.obvano.core.player

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import cz.obvano.core.R
import app.core.BaseProfileFragment
import app.core.AnalyticsTracker
import app.core.CrashReporter
import app.core.FocusListener
import app.core.PlayNextListener
import app.core.PlayerBasedViewModel
import androidx.media3.exoplayer.ExoPlaybackException
import app.core.PlayerReleaseAction2
import app.core.PrimaryActionDialog
import app.core.OverlayInfo
import app.core.canShowDialog
import app.core.showDialog
import com.evnorix.ottplayer.AutoFullscreenMode
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.adscript.AdScriptCollector
import com.evnorix.ottplayer.cra.CRaAdProxy
import com.evnorix.ottplayer.cra.model.ErrorCode
import com.evnorix.ottplayer.gemius.GemiusStreamCollector
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.nielsen.prima.PrimaNielsenCollector
import com.evnorix.ottplayer.prima.controller.PrimaMediaController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.core.Timber

/**
 * Subclasses pass a layout that must contain a child fragment with id ottPlayerComponent of type
 * OttPlayerFragment. If that fragment is missing or of another type, the cast in playerFragment
 * fails on first access.
 */
abstract class PlayerBasedFragment(@LayoutRes layoutRes: Int) : BaseProfileFragment(layoutRes), KoinComponent {

    // The screen's view model; subclasses (the detail) override it with their own, and playerViewModel reads it.
    open val viewModel: PlayerBasedViewModel by viewModel()
    /**
     * The error listener, play-next listener, media change callback and orientation logic all read
     * playerViewModel, so overriding viewModel alone redirects every one of them.
     */
    open val playerViewModel: PlayerBasedViewModel get() = viewModel

    // Whether the player's screen flag is set (the detail sets it; PrimaMediaController reads it).
    open val isPlayerFlagSet: Boolean = false

    /**
     * Renames the JVM getter so it does not clash with the getPlayerFragment() function declared
     * below.
     */
    @get:JvmName("playerFragmentLazy")
    val playerFragment: OttPlayerFragment by lazy {
        // The lazy value is resolved once, on first access, so that access must come after the
        // child fragment manager holds the player fragment.
        childFragmentManager.findFragmentById(R.id.ottPlayerComponent) as OttPlayerFragment
    }

    // The player fragment when it works (the activity pauses it through this name).
    fun getPlayerFragment(): OttPlayerFragment? = findPlayerFragment()

    // The same player fragment, under the name the content detail calls it by.
    fun playerFragment(): OttPlayerFragment? = findPlayerFragment()

    // The player view, which the broken-player dialog releases.
    val controller get() = playerFragment.playerView

    /**
     * Lets callers skip work once the fragment is detached or in the middle of being removed.
     */
    fun isAlive(): Boolean = isAdded && !isRemoving

    /**
     * Fallback for ACCELEROMETER_ROTATION when the setting is absent, so a missing setting counts
     * as auto-rotation off.
     */
    private val defaultFlag = 0

    // Tracking when the player is ready and all is initialized
    var playerInited = false
    /**
     * Null until onViewCreated captures the decor view's flags.
     */
    var systemUiVisibility: Int? = null
    /** The detail's name for it: the system ui visibility before the player went full screen. */
    val defaultSystemUiVisibility: Int? get() = systemUiVisibility

    /**
     * Set at most once by findPlayerFragment; while it is non-null, no further broken-player
     * dialog is created.
     */
    var brokenPlayerDialog: PrimaryActionDialog? = null
    /**
     * Tracks the attached window focus listener so it is added only once and can be removed in
     * onStop.
     */
    private var focusListener: FocusListener? = null


    /**
     * Installed on the player's VideoErrorHandler in onViewCreated; turns player errors into
     * dialogs from the view model's error reporter.
     */
    private val videoErrorListener = object : VideoErrorHandler.ErrorListener {
        override fun onErrorMessage(message: String, errorCode: ErrorCode?) {
            lifecycleScope.launch {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed during the delay and no dialog appears.
                delay(50)
                withContext(Dispatchers.Main) {
                    when (errorCode) {
                        // Both slot errors get a dialog whose action logs out on the view model's
                        // io dispatcher. Every other code, including a null one, gets a plain
                        // dialog with no action.
                        ErrorCode.PLAY_SLOT_NOT_FOUND,
                        ErrorCode.PLAY_SLOT_REQUIRED -> playerViewModel.errorReporter.showDialog(20, {
                            playerViewModel.viewModelScope.launch(playerViewModel.dispatchers.io()) {
                                playerViewModel.logout()
                            }
                        })
                        else -> playerViewModel.errorReporter.showDialog(19)
                    }
                }
            }
        }

        // Token errors always end in logout, but only once the dialog is dismissed.
        override fun onAccessTokenError(message: String) {
            playerViewModel.errorReporter.showDialog(21, onDismiss = {
                playerViewModel.viewModelScope.launch(playerViewModel.dispatchers.io()) {
                    // Runs in the view model's scope rather than the fragment's, so leaving the
                    // screen does not cancel the logout.
                    playerViewModel.logout()
                }
            })
        }
    }

    // Play next stuff
    private val playNextListener = object : PlayNextListener {
        // Only PLAY_NEXT switches media. The id and url are stored first, and then
        // prepareMediaProvider loads the new id; every other event is ignored.
        override fun onEvent(event: PlayNextListener.Event, media: MediaInfo) {
            if (event == PlayNextListener.Event.PLAY_NEXT) {
                playerViewModel.mediaId = media.id
                playerViewModel.mediaUrl = media.externalId
                playerViewModel.prepareMediaProvider(media.id, false)
            }
        }
        override fun onProgress(next: Long, progress: Long) {
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is the starting orientation; the flow collector and rotation observer may later
        // switch it to sensor.
        this.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the observer fires only while the fragment is resumed.
        activity?.contentResolver?.unregisterContentObserver(rotationObserver)
    }

    override fun onResume() {
        super.onResume()
        // Passing true also reports changes to descendant URIs of the rotation setting.
        activity?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            rotationObserver
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saved so that a recreated view shows the player at once instead of hiding it.
        outState.putBoolean(PLAYER_INITED, playerInited)
    }

    override fun onStart() {
        super.onStart()
        // Adds the listener again after onStop cleared it. It is skipped if onViewCreated already
        // added one, or if there is no view yet.
        if (focusListener == null && view != null) {
            val listener = FocusListener(this)
            focusListener = listener
            view?.viewTreeObserver?.addOnWindowFocusChangeListener(listener)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop so the null check in onStart or onViewCreated adds the listener again on
        // the next start or view creation.
        view?.viewTreeObserver?.removeOnWindowFocusChangeListener(focusListener)
        focusListener = null
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore the flag stored in onSaveInstanceState()
        if (savedInstanceState?.getBoolean(PLAYER_INITED, false) == true) {
            // A restored true value makes the visibility step below show the player immediately.
            playerInited = true
        }

            systemUiVisibility = requireActivity().window.decorView.systemUiVisibility // system ui visibility before starting Player

            // Listen for window focus changes
            if (focusListener == null) {
                focusListener = FocusListener(this)
                view.viewTreeObserver?.addOnWindowFocusChangeListener(focusListener)
            }

            // Hide player until setup is done
            findPlayerFragment()?.view?.visibility = if (playerInited) View.VISIBLE else View.INVISIBLE

            // A restored view skips this setup unless shouldReinitPlayer returns true. In that
            // case the error handler, collectors and media change callback are not installed
            // again.
            if (savedInstanceState == null || shouldReinitPlayer()) {
                // Set the error handler, configure the player and listen for media changes

                findPlayerFragment()?.setErrorHandler(VideoErrorHandler().apply { listener = videoErrorListener })

                val playbackRepository = playerViewModel.playbackRepository
                val setupFragment = findPlayerFragment()
                val remoteConfig = playerViewModel.playerConfig
                // The setup label lets a missing context leave the whole block, which would also
                // skip onPlayerSetupDone.
                run setup@{
                    if (setupFragment != null && setupFragment.context != null) {
                        val context = setupFragment.context ?: return@setup
                        setupFragment.playerView.setAdProxy(CRaAdProxy(context))
                    }
                    setupFragment?.setMediaController(PrimaMediaController())
                    setupFragment?.setAdWatchThreshold(25000L)
                    setupFragment?.setRequiredFullscreenOrientation(12)
                    setupFragment?.setAutoFullscreenMode2(AutoFullscreenMode.BY_SENSOR)
                    setupFragment?.setAutoPlayEnabled(true)
                    // Collectors are added only when this remote config flag is true. Otherwise
                    // the ThePrimaAnalyticsCollector lookup below finds nothing, and no media
                    // change callback is set.
                    if (remoteConfig.getBoolean("enable_android_loggers_in_player")) {
                        setupFragment?.analyticsCollectors?.add(AdScriptCollector())
                        setupFragment?.analyticsCollectors?.add(ThePrimaAnalyticsCollector())
                        setupFragment?.analyticsCollectors?.add(GemiusStreamCollector(playbackRepository.context.getString(R.string.app_name)))
                        if (setupFragment != null) {
                            // Nielsen runs in debug mode only for debuggable builds
                            setupFragment.analyticsCollectors?.add(PrimaNielsenCollector(setupFragment.context.let { context ->
                                context != null && (context.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            }))
                        }
                        // Launched in the repository's own scope, after all four collectors are in
                        // the list.
                        playbackRepository.coroutineScope.launch {
                            playbackRepository.setupCollectors(setupFragment)
                        }
                    }
                    // Called whether or not collectors were added; by default it calls
                    // setupPlayerCallbacks.
                    onPlayerSetupDone()
                }

                // Media changes reach the view model only through this collector's callback, so
                // the callback exists only when the collector was added.
                findPlayerFragment()?.analyticsCollectors?.filterIsInstance<ThePrimaAnalyticsCollector>()?.firstOrNull()?.let {
                    it.onMediaProviderChanged = { mediaProvider ->
                        if (mediaProvider != null) {
                            playerViewModel.mediaId = mediaProvider.getMediaInfo().id
                            playerViewModel.mediaUrl = mediaProvider.getMediaInfo().externalId
                            playerViewModel.prepareMediaProvider(mediaProvider.getMediaInfo().id, false)
                            // The play-next listener is added only while the fragment is at least
                            // started and not yet in the list. For example, two media changes
                            // while started register it once.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                                    mediaProvider.getNextPlayController()?.getListeners()?.contains(playNextListener) == false)
                                {
                                    mediaProvider.getNextPlayController()?.getListeners()?.add(playNextListener)
                                }
                        }
                    }
                }
            }
        // Handle orientation changes
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the current
            // flow value when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A true value requests user portrait. A false value requests sensor rotation only
                // when auto-rotation is on and the player is playing; otherwise it requests user
                // portrait.
                playerViewModel.playerAnalytics.flow.collect { isFullScreen ->
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        if (isFullScreen) {
                            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                        } else {
                            activity?.let { currentActivity ->
                                val isAutoRotation = Settings.System.getInt(currentActivity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, defaultFlag) == 1
                                if (isAutoRotation && playerFragment.playerView.isPlaying) {
                                     requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                                } else {
                                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    // Override and return true to run the player setup again when the view is restored from a saved state
    open fun shouldReinitPlayer(): Boolean = false

    /**
     * Forwards to onOrientationChanged, so subclasses can override either name.
     */
    open fun onPlayerConfigChanged(newConfig: Configuration) = onOrientationChanged(newConfig)

    // Called when the player setup is finished
    open fun onPlayerSetupDone() = setupPlayerCallbacks()

    // The two hooks under the names the content detail overrides them by.
    open fun onOrientationChanged(config: Configuration) {}

    /**
     * Does nothing by default; it is reached through onPlayerSetupDone.
     */
    open fun setupPlayerCallbacks() {}

    fun findPlayerFragment(): OttPlayerFragment? {
        // analyticsCollectors is read only as a probe. An ExoPlaybackException marks the player as broken and returns
        // null, so every caller's safe calls skip their step.
        return try {
            playerFragment.analyticsCollectors
            playerFragment
        } catch (e: ExoPlaybackException) {
            // The exception is logged and sent to CrashReporter and AnalyticsTracker on every
            // failed lookup, but the dialog is built only once per fragment instance.
            Timber.d(e)
            CrashReporter.instance().record(e)
            AnalyticsTracker.instance().logException(e)
            // Dialog
            if (brokenPlayerDialog == null) {
                brokenPlayerDialog = PrimaryActionDialog.createWithDefaults(
                    getString(R.string.warning),
                    getString(R.string.player_broken),
                    getString(R.string.btn_ok),
                    PlayerReleaseAction2(this),
                    OverlayInfo.BROKEN_PLAYER
                )
                // If the dialog cannot be shown now, it stays created but unshown. Because the
                // field is already set, later failures will not try to show it again.
                if (canShowDialog()) brokenPlayerDialog?.show(childFragmentManager, "sorry_dialog")
            }
            null
        }
    }

    /**
     * The handler on the main looper makes onChange run on the main thread, where
     * requestedOrientation and requireActivity are used.
     */
    private val rotationObserver = object:  ContentObserver(Handler(Looper.getMainLooper())){
        // Monitors the screen rotation setting and updates the requested orientation
        @SuppressLint("SourceLockedOrientationActivity")
        override fun onChange(selfChange: Boolean) {
            // Mirrors the flow collector: a true full-screen state forces user portrait before the
            // rotation setting is read.
            if (playerViewModel.playerAnalytics.state.value) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                return
            }
            activity?.apply {
                val isAutoRotation = Settings.System.getInt(this.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
                // Reads playerFragment directly rather than through findPlayerFragment, so no
                // broken-player check happens here.
                if (isAutoRotation && playerFragment.playerView.isPlaying) {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                } else {
                    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and onViewCreated for the playerInited flag.
         */
        private const val PLAYER_INITED = "playerInited"
    }
}
