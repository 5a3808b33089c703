package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.evnorix.ottplayer.R

/**
 * Shown by the controller while a loaded media waits for the user's play (no autoplay): the cover with a
 * play button. The play starts playback and lets the controller pick the next overlay.
 */
class PlaybackPromptFragment : PlayerControllerFragment() {
    private val coverImage by lazyFindView<ImageView>(R.id.playback_prompt_cover)
    private val playButton by lazyFindView<ImageView>(R.id.playback_prompt_play)

    /**
     * The prompt stays until play is pressed, so the controls are never hidden under it.
     */
    override fun isPlayerReady(): Boolean = false

    override val isControlsVisible: Boolean
        get() = false

    override val isLandscape: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.prima_fragment_playback_prompt, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playButton.setOnClickListener {
            player.playerView.setPlaying(true)
            controller.refreshOverlay()
        }
    }

    override fun setupPlayer() {
        coverImage.setImageBitmap(player.mediaProvider?.coverBitmap)
        controller.updateState(controlsVisible = true, force = true)
    }

    override fun releasePlayer() {
        // There is nothing to release.
    }
}
