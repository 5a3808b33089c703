/*
 * Drives the on-demand playback dashboard. It inflates the layout, routes every button tap through
 * one click listener to the player or controller, and keeps the title, time bar, ad marks,
 * position and duration texts and the play/loading state in sync. setupPlayer registers the
 * player, time-bar and fragment-lifecycle listeners, and releasePlayer removes the same ones, so
 * the two work as a pair. updateInfo refreshes the whole screen and reposts itself every 100 ms
 * while the view is shown. Player events call updatePlayState directly for faster play/loading
 * switches.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.evnorix.ottplayer.model.VideoResolution
import com.evnorix.ottplayer.prima.controller.view.PrimaTimeBar

import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class VodDashboardFragment : PlayerControllerFragment() {
    private val titleView by lazyFindView<TextView>(R.id.dashboard_vod_title)
    private val playButton by lazyFindView<ImageView>(R.id.dashboard_vod_play)
    private val rewindButton by lazyFindView<ImageView>(R.id.dashboard_vod_rewind)
    private val fastForwardButton by lazyFindView<ImageView>(R.id.dashboard_vod_fast_forward)
    private val fullscreenButton by lazyFindView<ImageView>(R.id.dashboard_vod_fullscreen)
    private val castButton by lazyFindView<ImageView>(R.id.dashboard_vod_cast)
    private val settingsButton by lazyFindView<ImageView>(R.id.dashboard_vod_settings)
    private val timeBar by lazyFindView<PrimaTimeBar>(R.id.dashboard_vod_time_bar)
    private val positionText by lazyFindView<TextView>(R.id.dashboard_vod_content_position)
    private val durationText by lazyFindView<TextView>(R.id.dashboard_vod_content_duration)
    private val nextButton by lazyFindView<View>(R.id.dashboard_vod_next)
    private val closeButton by lazyFindView<View>(R.id.dashboard_vod_close)
    private val loadingView by lazyFindView<View>(R.id.dashboard_vod_loading)

    /**
     * Lazy so the context is read on first use, and requireContext throws if that first use comes
     * while the fragment is detached.
     */
    private val dayLabels by lazy { DayLabels(requireContext()) }

    /**
     * Held as one instance so updateInfo can remove the pending copy before reposting, because a
     * fresh lambda would never match in removeCallbacks.
     */
    private val updateInfoRunnable = Runnable { updateInfo() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.prima_fragment_dashboard_vod, container, false)

    /**
     * True only while the fragment has no view; once the view exists this reports false whatever
     * the player state.
     */
    override val isLandscape: Boolean get() = view == null
    override val isControlsVisible: Boolean get() = view == null || player.isPlaying

    /**
     * Parsed as view == null || (isPlaying && !timeBar.isPressed), so with a view, a playing
     * player that the user is dragging on the time bar still gives false.
     */
    override fun isPlayerReady(): Boolean {
        return view == null || player.isPlaying && !timeBar.isPressed
    }

    /**
     * Serves all eight buttons wired in onViewCreated and dispatches by comparing the tapped view
     * to each field; any other view falls through and does nothing.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            playButton -> {
                player.togglePause()
            }
            rewindButton -> {
                // Rewind and fast-forward move a fixed 15 seconds through the controller.
                controller.scrub(-15.seconds)
            }
            fastForwardButton -> {
                controller.scrub(15.seconds)
            }
            fullscreenButton -> {
                forceController = true
                player.togglePlayToFullscreen()
            }
            castButton -> {
                context?.showCastSheet {
                    player.resetPlayAfterScreenChange()
                    showController()
                }
            }
            settingsButton -> {
                context?.showResolutionSheet(
                    player = player,
                    it,
                    onShowSideSheet = {
                        controller.changeVideoRatio()
                    }
                )
            }
            nextButton -> {
                controller.playNext()
            }
            closeButton -> {
                player.stopPlayer()
                showBrowse()
            }
        }
    }

    private val playerListener = object : PlaybackPositionListener {
        override fun onPlayerEvent(event: PlaybackPositionListener.PlayerEvent) {
            // Only these four events can change whether the spinner or the play/pause icon shows;
            // every other event is ignored.
            when (event) {
                PlaybackPositionListener.PlayerEvent.PLAY,
                PlaybackPositionListener.PlayerEvent.PAUSE,
                PlaybackPositionListener.PlayerEvent.BUFFERING,
                PlaybackPositionListener.PlayerEvent.END,
                -> {
                    updatePlayState()
                }

                else -> Unit
            }
        }

        // Position, resolution and progress callbacks stay empty because the 100 ms updateInfo
        // loop redraws position and duration anyway.
        override fun onPositionChanged(position: Long) {}

        override fun onVideoResolutionChanged(resolution: VideoResolution) {}

        override fun onProgressChanged(position: Long, duration: Long) {}
    }

    private val timeBarListener = object : TimeBar.PositionListener {
        // Starting a scrub reuses the move handler so the position text jumps to the touched point
        // at once.
        override fun onScrubStart(position: Long) {
            onScrubMove(position)
        }

        override fun onScrubMove(position: Long) {
            positionText.text = formatTime(position)
        }

        override fun onScrubStop(position: Long) {
            // Seeking happens only when the finger lifts; moves only rewrite the position text.
            controller.show(!player.isPlaying, true)
            // Live streams without server-side ads seek relative to the end of the window
            player.seekTo(
                if (player.isLive && !player.isServerSideAdInserted) {
                    // For example, a duration of 600000 and a released position of 120000 seek to
                    // 480000.
                    player.duration - position
                } else {
                    position
                }
            )
        }
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // The parent manager reports every child fragment, so this filters to this dashboard
            // and posts the refresh onto the view's queue.
            if (f == this@VodDashboardFragment) {
                view?.post(::updateInfo)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playButton.setOnClickListener(clickListener)
        rewindButton.setOnClickListener(clickListener)
        fastForwardButton.setOnClickListener(clickListener)
        fullscreenButton.setOnClickListener(clickListener)
        castButton.setOnClickListener(clickListener)
        settingsButton.setOnClickListener(clickListener)
        nextButton.setOnClickListener(clickListener)
        closeButton.setOnClickListener(clickListener)
        // The first refresh; it returns at once if the view is not shown yet, and later calls from
        // the resume callback or onPlayerReset start the loop.
        updateInfo()
    }

    override fun setupPlayer() {
        updatePlayState()
        dayLabels.setUp(player, timeBar, positionText)
        dayLabels.configuration = dp(if (player.isPortrait) 70f else 40f)
        if (player.sightings.isSightings && controller.showLiveLabels) {
            controller.showThumbnailLabels()
        }
        // Each registration here is matched by a removal in releasePlayer.
        player.listeners.add(playerListener)
        timeBar.onPositionMarkListeners.add(timeBarListener)
        // Outside portrait the transport buttons grow: play to 50 dp with 5 dp padding, rewind and
        // fast-forward to 45 dp.
        if (!player.isPortrait) {
            playButton.setPadding(dp(5f), dp(5f), dp(5f), dp(5f))
            playButton.setSize(dp(50f), dp(50f))
            rewindButton.setSize(dp(45f), dp(45f))
            fastForwardButton.setSize(dp(45f), dp(45f))
        }
        parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    override fun onPlayerReset() {
        updateInfo()
    }

    private fun updateInfo() {
        // A null view also fails this check, so the self-repost loop ends on its own once the view
        // is hidden or destroyed.
        if (view?.isShown != true) {
            return
        }

        if (player.isPortrait) {
            val mediaInfo = player.getCachedMediaProvider()?.getMediaInfo()
            titleView.isVisible = mediaInfo?.episodeTitle != null || mediaInfo?.localTitle != null
            // The episode title wins over the local title, and the view hides when both are null.
            titleView.text = mediaInfo?.episodeTitle ?: mediaInfo?.localTitle
        } else {
            titleView.isVisible = false
        }
        fullscreenButton.setImageResource(
            if (player.isPortrait) R.drawable.prima_fullscreen_exit
            else R.drawable.prima_fullscreen
        )
        val position = player.currentPosition
        val duration = player.duration
        timeBar.setPosition(position)
        timeBar.setBufferedPosition(player.sightings.contentBufferedPosition)
        timeBar.setDuration(duration)
        timeBar.setWindowDuration(null)
        // Marks are rebuilt on every tick, so an ad group leaves the bar once the player flags it
        // played.
        timeBar.marks.clear()
        val plainColor = ResourcesCompat.getColor(resources, R.color.prima_main, requireContext().theme)
        // Only unplayed ad groups yield a mark, each in the prima_main colour at the group's
        // position.
        player.sightings.adGroups.mapNotNull { adGroup ->
            adGroup.position.takeIf { !adGroup.isPlayed }?.let {
                PrimaTimeBar.Mark(plainColor, it)
            }
        }.toCollection(timeBar.marks)
        timeBar.invalidate()

        // A touch position reported by the time bar takes priority over the playback position.
        positionText.text = formatTime(timeBar.markTouchPosition ?: position)
        durationText.text = formatTime(duration)
        // Next shows only in portrait and only when the cached media provider reports a following
        // item.
        nextButton.isVisible = if (player.isPortrait) {
            player.getCachedMediaProvider()?.getNextPlayController()?.getNextMediaInfo() != null
        } else {
            false
        }
        closeButton.isVisible = player.isPortrait
        updatePlayState()
        // Keep refreshing while the view is shown
        view?.removeCallbacks(updateInfoRunnable)
        view?.postDelayed(updateInfoRunnable, 100)
    }

    private fun updatePlayState() {
        // While initializing or sighting, the loading view replaces play, rewind and fast-forward;
        // otherwise the play icon follows isPlaying.
        if (player.isInitializing || player.isSighting) {
            loadingView.visibility = View.VISIBLE
            playButton.visibility = View.GONE
            fastForwardButton.visibility = View.GONE
            rewindButton.visibility = View.GONE
        } else {
            loadingView.visibility = View.GONE
            playButton.setImageResource(
                if (player.isPlaying) R.drawable.prima_pause
                else R.drawable.prima_play
            )
            playButton.visibility = View.VISIBLE
            fastForwardButton.visibility = View.VISIBLE
            rewindButton.visibility = View.VISIBLE
        }
    }

    override fun releasePlayer() {
        dayLabels.cancel()
        player.listeners.remove(playerListener)
        timeBar.onPositionMarkListeners.remove(timeBarListener)
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }
}
