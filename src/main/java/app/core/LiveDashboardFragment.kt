/*
 * Drives the compact live-stream control overlay: a title, play/pause with a loading spinner,
 * fullscreen, cast, settings, close, and a live button with a text showing how far playback trails
 * the live edge. setupPlayer must run first: it adds a player listener and registers fragment
 * lifecycle callbacks, and releasePlayer removes both. Player state events refresh only the
 * play/pause area. The fuller updateLiveUi runs when the view is created, when this fragment
 * resumes and on player reset. All six buttons share one click listener, and onButtonClick tells
 * them apart by which view was clicked.
 */
package app.core

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evnorix.ottplayer.model.MediaInfo
import com.evnorix.ottplayer.model.VideoResolution
import app.core.FragmentClickListener as StripCardClickListener
import app.core.PlaybackPositionListener.PlayerEvent
import com.evnorix.ottplayer.prima.controller.formatDuration

class LiveDashboardFragment : PlayerControllerFragment() {

    private val titleView: TextView by bindView(this, R.id.dashboard_live_title)
    private val playButton: ImageView by bindView(this, R.id.dashboard_live_play)
    private val fullscreenButton: ImageView by bindView(this, R.id.dashboard_live_fullscreen)
    private val castButton: ImageView by bindView(this, R.id.dashboard_live_cast)
    private val settingsButton: ImageView by bindView(this, R.id.dashboard_live_settings)
    private val liveButton: TextView by bindView(this, R.id.dashboard_live_live_button)
    private val positionView: TextView by bindView(this, R.id.dashboard_live_content_position)
    private val closeButton: View by bindView(this, R.id.dashboard_live_close)
    private val loadingView: View by bindView(this, R.id.dashboard_live_loading)

    private val clickListener = StripCardClickListener(this, 0)

    /**
     * One shared Runnable instance, so that removeCallbacks in updateLiveUi can cancel an earlier
     * pending refresh before posting a new one.
     */
    private val playPauseRefresh = Runnable { updatePlayPauseUi() }

    private val playbackListener = object : PlaybackPositionListener {
        override fun onPlayerEvent(event: PlayerEvent) {
            when (event) {
                // Only state changes can swap the play/pause icon for the spinner or back;
                // position, progress and resolution updates leave the UI alone.
                PlayerEvent.PLAY, PlayerEvent.PAUSE, PlayerEvent.BUFFERING, PlayerEvent.END -> updatePlayPauseUi()
                else -> Unit
            }
        }

        override fun onPositionChanged(position: Long) {}

        override fun onVideoResolutionChanged(resolution: VideoResolution) {}

        override fun onProgressChanged(position: Long, duration: Long) {}
    }

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Callbacks on the parent manager fire for every fragment it holds, so only this
            // fragment's resume is acted on.
            if (f == this@LiveDashboardFragment) {
                // Nothing runs if the view is already gone; otherwise the refresh is queued on the
                // view rather than run inside the callback.
                view?.post(::updateLiveUi)
            }
        }
    }

    /**
     * Undoes both registrations made in setupPlayer; leaving either in place would keep calling
     * into this fragment after release.
     */
    public override fun releasePlayer() {
        player.listeners.remove(playbackListener)
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
    }

    /**
     * Counts as ready when there is no view at all or when the player is playing.
     */
    public override fun isPlayerReady() = view == null || player.isPlaying

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.prima_fragment_dashboard_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playButton.setOnClickListener(clickListener)
        fullscreenButton.setOnClickListener(clickListener)
        castButton.setOnClickListener(clickListener)
        settingsButton.setOnClickListener(clickListener)
        liveButton.setOnClickListener(clickListener)
        closeButton.setOnClickListener(clickListener)
        updateLiveUi()
    }

    /**
     * True only while this fragment has no view.
     */
    override val isLandscape: Boolean get() = view == null

    override val isControlsVisible: Boolean get() = view == null || player.isPlaying

    public override fun setupPlayer() {
        updatePlayPauseUi()
        // Hides the controller at start only when the config asks for it and the controller is
        // currently shown.
        if (player.playerConfig.hideControlsOnStart && controller.isVisible()) {
            controller.hide()
        }
        // Outside fullscreen the play button becomes a 50 dp target with 5 dp padding, and the
        // close button is removed.
        if (!player.isFullscreen) {
            playButton.setPadding(5f.dp, 5f.dp, 5f.dp, 5f.dp)
            playButton.setSize(50f.dp, 50f.dp)
            closeButton.visibility = View.GONE
        }
        player.listeners.add(playbackListener)
        // With recursive set to false, only fragments held directly by the parent manager are
        // reported.
        parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
    }

    override fun onPlayerReset() = updateLiveUi()

    private fun updateLiveUi() {
        // Returns early when there is no view or when it is not on screen, so hidden instances do
        // no UI work.
        val view = view ?: return
        if (!view.isShown) return
        if (player.isFullscreen) {
            val mediaInfo: MediaInfo? = player.mediaProvider?.getMediaInfo()
            // The title prefers episodeTitle and falls back to localTitle. It is hidden when both
            // are null or when there is no media info.
            titleView.visibility = if (mediaInfo?.episodeTitle == null && mediaInfo?.localTitle == null) View.GONE else View.VISIBLE
            titleView.text = mediaInfo?.episodeTitle ?: mediaInfo?.localTitle
        } else {
            titleView.visibility = View.GONE
        }
        fullscreenButton.setImageResource(if (player.isFullscreen) R.drawable.prima_fullscreen_exit else R.drawable.prima_fullscreen)
        // liveDelay is in milliseconds. For example, 12000 takes the "behind" branch and shows the
        // delay text with 12000 formatted, while 5000 takes the "live" branch.
        val position = player.liveDelay
        // More than 8 seconds behind the live edge
        if (position > 8000L) {
            // Outside fullscreen the live button's visibility is left as it is in both branches.
            if (player.isFullscreen) {
                val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.prima_live)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                liveButton.setCompoundDrawablesRelative(drawable, null, null, null)
                liveButton.text = getString(R.string.prima_dashboard_live_button_live)
                liveButton.visibility = View.VISIBLE
            }
            positionView.text = getString(R.string.prima_dashboard_live_delay, position.formatDuration())
        } else {
            positionView.setText(R.string.prima_dashboard_live_live)
            if (player.isFullscreen) {
                // At the live edge, restarting is offered only when the config supplies a restart
                // date; otherwise the button is hidden.
                if (player.playerConfig.getLiveRestartDate() != null) {
                    val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.prima_refresh)
                    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    liveButton.setCompoundDrawablesRelative(drawable, null, null, null)
                    liveButton.setText(R.string.prima_dashboard_live_button_restart)
                    liveButton.visibility = View.VISIBLE
                } else {
                    liveButton.visibility = View.GONE
                }
            }
        }
        updatePlayPauseUi()
        // Removing before posting leaves at most one pending refresh. It re-checks only the
        // play/pause area, 100 ms later, and does not repeat.
        view.removeCallbacks(playPauseRefresh)
        view.postDelayed(playPauseRefresh, 100)
    }

    /** The six buttons' clicks (FragmentClickListener case 0). */
    fun onButtonClick(view: View) {
        when (view) {
            // Each toggle reads the current player state and requests its opposite.
            playButton -> player.playerView.setPlaying(!player.isPlaying)
            fullscreenButton -> player.setFullscreen(!player.isFullscreen)
            castButton -> player.playerView.setCastingMedia(!player.playerView.isCasting)
            settingsButton -> controller.showSettings()
            // Behind the live edge the button returns to it; at the edge it restarts the programme.
            liveButton -> player.mediaProvider?.seekToDate(
                if (player.liveDelay > 8000L) null else player.playerConfig.getLiveRestartDate()
            )
            closeButton -> player.setFullscreen(false)
        }
    }

    private fun updatePlayPauseUi() {
        // While loading or buffering, the spinner replaces the play button, so only one of the two
        // is ever visible.
        if (!player.isLoading && !player.isBuffering) {
            playButton.setImageResource(if (player.isPlaying) R.drawable.prima_pause else R.drawable.prima_play)
            playButton.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        } else {
            loadingView.visibility = View.VISIBLE
            playButton.visibility = View.GONE
        }
    }

}
