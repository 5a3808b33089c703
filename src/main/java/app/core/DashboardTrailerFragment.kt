/*
 * Drives the trailer player's on-screen controls. One click listener serves every button and the
 * root view and routes through onButtonClick. setupPlayer registers a player event listener, a
 * time bar listener and fragment lifecycle callbacks, and releasePlayer removes each of them
 * again. updateProgressUi copies player state into the title, time bar, mini progress bar, labels
 * and buttons. Each time it runs to the end, it re-posts progressRefresh 100 ms later.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evnorix.ottplayer.controller.utils.views.RectView
import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.prima.controller.view.PrimaTimeBar
import app.core.FragmentClickListener as ClickDispatcher
import app.core.TrailerProgressRunnable as DispatchRunnable6
import app.core.TrailerProgressRunnable as DispatchRunnable
import app.core.TrailerProgressRunnable as Dispatcher
import kotlin.time.Duration.Companion.seconds

/**
 * Player controller fragment for the dashboard trailer.
 */
class DashboardTrailerFragment : PlayerControllerFragment() {

    private val titleView: TextView by bindView(R.id.dashboard_trailer_title)
    val playButton: ImageView by bindView(R.id.dashboard_trailer_play)
    private val rewindButton: ImageView by bindView(R.id.dashboard_trailer_rewind)
    private val fastForwardButton: ImageView by bindView(R.id.dashboard_trailer_fast_forward)
    private val fullscreenButton: ImageView by bindView(R.id.dashboard_trailer_fullscreen)
    val timeBar: PrimaTimeBar by bindView(R.id.dashboard_trailer_time_bar)
    private val contentPositionView: TextView by bindView(R.id.dashboard_trailer_content_position)
    private val contentDurationView: TextView by bindView(R.id.dashboard_trailer_content_duration)
    private val closeButton: View by bindView(R.id.dashboard_trailer_close)
    private val muteButton: ImageView by bindView(R.id.dashboard_trailer_mute)
    private val controlsView: View by bindView(R.id.dashboard_trailer_controls)
    private val progressView: RectView by bindView(R.id.dashboard_trailer_progress)
    private val loadingView: View by bindView(R.id.dashboard_trailer_loading)

    /**
     * Created lazily, so requireContext is only called on first use in setupPlayer or
     * releasePlayer, when the fragment must be attached.
     */
    private val controller2 by lazy { DayLabels(requireContext()) }

    /**
     * A single shared instance, so onButtonClick can tell the sources apart by comparing the
     * clicked view with each bound button.
     */
    private val clickListener = ClickDispatcher(this, 1)

    /**
     * Only PLAY, PAUSE, BUFFERING and END refresh the play button; every other event and the time,
     * resolution and range callbacks are ignored.
     */
    private val eventListener = object : PlaybackListener {
        override fun onPlayerEvent(event: PlaybackListener.PlayerEvent) {
            when (event) {
                PlaybackListener.PlayerEvent.PLAY,
                PlaybackListener.PlayerEvent.PAUSE,
                PlaybackListener.PlayerEvent.BUFFERING,
                PlaybackListener.PlayerEvent.END
                -> updatePlayButton()

                else
                -> {
                }
            }
        }

        override fun onTimeChanged(time: Long) {}

        override fun onResolutionChanged(resolution: VideoResolution) {}

        override fun onTimeRangeChanged(start: Long, end: Long) {}
    }

    private val timeBarListener = object : TimeBar.PositionListener {
        override fun onScrubStart(l: Long) {
            // Reuses onPositionUpdated, so the label shows the scrub start position at once.
            onPositionUpdated(l)
        }

        override fun onPositionUpdated(l: Long) {
            contentPositionView.text = formatTime(l)
        }

        override fun onScrubStop(l: Long, ) {
            // The first argument is true whenever the player view is not playing at the moment
            // scrubbing stops.
            controller.setContentVisible(!player.playerView.isPlaying, true)
            // When player.isLive is true and player.isBuffering() false, the seek target counts back from
            // player.duration, e.g. duration 600000 and l 100000 pass 500000 to player.seekTo.
            val contentPercentage = if (player.isLive && !player.isBuffering())
                player.duration - l
            else l
            player.seekTo(contentPercentage)
        }
    }

    /**
     * Kept as one instance so that removeCallbacks in updateProgressUi can find and cancel the
     * pending post before scheduling a new one.
     */
    private val progressRefresh = Dispatcher(this, 19)

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Callbacks arrive for every fragment in parentFragmentManager, so the identity check
            // keeps only this fragment's resume.
            if (f == this@DashboardTrailerFragment) {
                // view?.post skips the post when the view is null; otherwise the runnable runs
                // later on the view's message queue, not inside the resume callback.
                view?.post(DispatchRunnable6(this@DashboardTrailerFragment, 11))
            }
        }
    }

    /**
     * Undoes each registration made in setupPlayer: the label controller binding, the player
     * listener, the time bar listener and the lifecycle callbacks.
     */
    override fun releasePlayer() {
        controller2.unbind()
        player.listeners.remove(eventListener)
        timeBar.onPositionMarkListeners.remove(timeBarListener)
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.prima_fragment_dashboard_trailer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playButton.setOnClickListener(clickListener)
        rewindButton.setOnClickListener(clickListener)
        fastForwardButton.setOnClickListener(clickListener)
        fullscreenButton.setOnClickListener(clickListener)
        closeButton.setOnClickListener(clickListener)
        muteButton.setOnClickListener(clickListener)

        // The root gets the same listener, so taps outside the buttons reach the else branch of
        // onButtonClick.
        view.setOnClickListener(clickListener)

        // Runs once here; it returns at once if the view is not yet shown.
        updateProgressUi()
    }

    override val isLandscape get() = view == null

    override fun isPlayerReady() = false

    override fun setupPlayer() {
        // Syncs the play button before the event listener is added, so the first state is right
        // even if no event comes.
        updatePlayButton()

        controller2.bind(player, timeBar, contentPositionView)
        // The size is 40f.toPx() when player.isFullscreen is false, otherwise 70f.toPx().
        controller2.setSize(if (!player.isFullscreen) 40f.toPx() else 70f.toPx())

        // When player.isFullscreen is false the play button gets 5 padding and 50 size, the seek buttons
        // 45.
        if (!player.isFullscreen) {
            playButton.setPadding(5f.toPx(), 5f.toPx(), 5f.toPx(), 5f.toPx())
            playButton.resize(50f.toPx(), 50f.toPx())
            rewindButton.resize(45f.toPx(), 45f.toPx())
            fastForwardButton.resize(45f.toPx(), 45f.toPx())
        }

        // Thumbnail labels are shown only when both isSightings and showLiveLabels are true.
        if (player.playerView.isSightings && controller.showLiveLabels)
            controller.showThumbnailLabels()

        player.listeners.add(eventListener)
        timeBar.onPositionMarkListeners.add(timeBarListener)

        // false means nested child fragments are not reported; only fragments directly in
        // parentFragmentManager trigger the callbacks.
        parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)

        controller.setContentVisible(true, true)
    }

    /**
     * A reset re-reads position, duration and ad marks from the player.
     */
    override fun onPlayerReset() {
        updateProgressUi()
    }

    override val isControlsVisible = false

    /**
     * Shows the controls and hides the progress bar, or the other way round.
     */
    fun setControlsVisible(visible: Boolean) {
        controlsView.visibility = if (visible) View.VISIBLE else View.GONE
        progressView.visibility = if (visible) View.GONE else View.VISIBLE
        // The close button needs both visible controls and player.isFullscreen true.
        closeButton.visibility = if (visible && player.isFullscreen) View.VISIBLE else View.GONE
    }

    /**
     * If the view is null or not shown, it returns before re-posting progressRefresh, so the 100
     * ms refresh stops until something calls this again.
     */
    fun updateProgressUi() {
        if (view?.isShown != true) return

        // Title
        if (player.isFullscreen) {
            val mediaProvider = player.mediaProvider
            val mediaInfo = mediaProvider?.getMediaInfo()
            titleView.visibility = if (mediaInfo?.episodeTitle != null || mediaInfo
                    ?.localTitle != null
            ) View.VISIBLE else View.GONE
            // Prefers mediaInfo.episodeTitle and falls back to localTitle; the title is hidden when both are null.
            titleView.text = mediaInfo?.episodeTitle ?: mediaInfo?.localTitle
        } else {
            titleView.visibility = View.GONE
        }

        // Fullscreen button
        fullscreenButton.setImageResource(
            if (player.isFullscreen) R.drawable.prima_fullscreen_exit else R.drawable.prima_fullscreen
        )

        // Read once so the time bar, mini progress bar and labels all use the same values in this
        // pass.
        val position = player.contentPosition
        val duration = player.duration

        // Ad mark color.
        val adMarkColor = ResourcesCompat.getColor(resources, R.color.prima_main, requireContext().theme)

        // Main timebar
        timeBar.setPosition(position)
        timeBar.setBufferedPosition(player.playerView.getContentBufferedPosition())
        timeBar.setDuration(duration)
        timeBar.setWindowDuration(null)
        // Cleared first so each pass rebuilds the marks rather than stacking them. For example,
        // with ad groups at 0 (played) and 30000 (unplayed), only one mark at 30000 is added, in
        // adMarkColor.
        timeBar.marks.clear()
        timeBar.marks += player
            .playerView.getAdGroups()
            .filter { !it.isPlayed }
            .map { adGroup ->
                PrimaTimeBar.Mark(adMarkColor, adGroup.position)
            }
        // Requests a redraw after the position, duration and mark changes.
        timeBar.invalidate()

        // Mini player progress
        progressView.horizontalFraction = position.toFloat() / duration
        // While markTouchPosition is non-null, the label shows that position instead of the
        // playback position.
        contentPositionView.text = formatTime(timeBar.markTouchPosition ?: position)
        contentDurationView.text = formatTime(duration)

        // Other UI
        closeButton.visibility = if (player.isFullscreen) View.VISIBLE else View.GONE
        muteButton.setImageResource(
            if (player
                    .playerView.isMuted)
                R.drawable.prima_ic_mute
            else R.drawable.prima_ic_unmute
        )

        // Play
        updatePlayButton()

        // Removing before posting keeps at most one pending progressRefresh, however often this
        // method is called.
        view?.removeCallbacks(progressRefresh)
        view?.postDelayed(progressRefresh, 100L)
    }

    /** The buttons' and the root's clicks (FragmentClickListener case 1). */
    fun onButtonClick(view: View) {
        when (view) {
            playButton -> player.togglePause()
            // Rewind and fast forward scrub 15 seconds back or ahead.
            rewindButton -> controller.scrub((-15).seconds)
            fastForwardButton -> controller.scrub(15.seconds)
            fullscreenButton -> player.togglePlayToFullscreen()
            closeButton -> {
                // Playback is stopped before fullscreen is turned off.
                player.stopPlayer()
                player.setFullscreen(false)
            }
            muteButton -> player.playerView.setMuted(!player.playerView.isMuted)
            // A tap elsewhere swaps the controls and the mini progress bar.
            else -> setControlsVisible(controlsView.visibility != View.VISIBLE)
        }
    }

    /**
     * Called from setupPlayer, from updateProgressUi and from the PLAY, PAUSE, BUFFERING and END
     * events.
     */
    fun updatePlayButton() {
        // While player.isLoading or player.isBuffering is true, the loading view replaces the play button.
        if (player.isLoading || player.isBuffering) {
            playButton.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
        } else {
            // Shows the pause icon while the player view is playing, and the play icon otherwise.
            playButton.setImageResource(if (player.playerView.isPlaying) R.drawable.prima_pause else R.drawable.prima_play)
            loadingView.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
